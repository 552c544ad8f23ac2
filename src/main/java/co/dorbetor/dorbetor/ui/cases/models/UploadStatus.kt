/*
 * Upload states of a document; each is a parcelable singleton, so UiDocument can write it with
 * writeParcelable.
 */
package co.dorbetor.dorbetor.ui.cases.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UploadStatus : Parcelable {
    @Parcelize
    object Uploaded : UploadStatus()

    @Parcelize
    object InFlight : UploadStatus()

    @Parcelize
    object Failed : UploadStatus()
}
