/*
 * Screening title, subtitle and content, plus a ResultType that the two helpers classify.
 */
package co.dorbetor.data.entities.badges

import co.dorbetor.data.entities.ResultType
import com.google.gson.annotations.SerializedName

data class ScreeningInstruction(
    val result: ResultType,
    @SerializedName("sub-title")
    val subTitle: String,
    val title: String,
    val content: String
) {
    fun requiresOnSiteScreening(): Boolean =
        result == ResultType.onsite_screening_required

    /**
     * True only for the three fail_ results; onsite_screening_required gives false, so this and
     * requiresOnSiteScreening are never both true.
     */
    val isFailure: Boolean
        get() = result == ResultType.fail_exposure ||
                result == ResultType.fail_travel ||
                result == ResultType.fail_symptomatic
}
