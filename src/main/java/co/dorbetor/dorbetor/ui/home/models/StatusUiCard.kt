/*
 * Describes a carousel status card as resource ids plus a destination, with one singleton subclass
 * for each StatusCardType; fromType maps a type to its card, and DIFFER lets list adapters compare
 * cards.
 */
package co.dorbetor.dorbetor.ui.home.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import co.dorbetor.data.entities.status.StatusCardType
import java.util.UUID

sealed class StatusUiCard(
    id: String? = null,
    open val title: Int,
    open val description: Int,
    @DrawableRes
    open val icon: Int,
    @ColorRes
    open val backgroundColor: Int,
    @ColorRes
    open val strokeColor: Int,
    @LayoutRes
    val layoutResId: Int,
    val destination: String
) {

    /**
     * The subclasses shown pass no id, so each singleton draws a random UUID once when it is
     * initialized; the id stays the same within a process but differs between launches.
     */
    private val id: String = id ?: UUID.randomUUID().toString()

    companion object {
        val DIFFER: DiffUtil.ItemCallback<StatusUiCard> = object : DiffUtil.ItemCallback<StatusUiCard>() {
            override fun areItemsTheSame(oldItem: StatusUiCard, newItem: StatusUiCard): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StatusUiCard, newItem: StatusUiCard): Boolean {
                // For the singleton cards shown this is reference equality, so the same card
                // always counts as unchanged.
                return oldItem == newItem
            }
        }

        fun fromType(type: StatusCardType): StatusUiCard = when (type) {
            StatusCardType.Reporting -> ReportIllness
            StatusCardType.Pulse -> Pulse
            StatusCardType.AskHR -> AskHR
            StatusCardType.VaccineSubmission -> VaccineSubmission
            StatusCardType.TestResultSubmission -> TestResultSubmission
            StatusCardType.Reservations -> Reservations
        }
    }
}
