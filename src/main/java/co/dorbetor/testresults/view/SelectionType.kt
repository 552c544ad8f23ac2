/*
 * Gives four parcelable singleton kinds of selection: pass/fail, documents, date and organization.
 */
package co.dorbetor.testresults.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kept open so the nested objects can extend it.
 */
@Parcelize
open class SelectionType : Parcelable {
    @Parcelize
    object PassFail : SelectionType()

    @Parcelize
    object Documents : SelectionType()

    @Parcelize
    object Date : SelectionType()

    @Parcelize
    object Organization : SelectionType()
}
