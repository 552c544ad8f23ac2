/*
 * Display model for one case, with a DiffUtil callback that lets list adapters work out minimal
 * updates.
 */
package co.dorbetor.dorbetor.ui.cases.models

import androidx.recyclerview.widget.DiffUtil
import co.dorbetor.data.entities.reporting.cases.CaseStatus
import co.dorbetor.data.entities.reporting.cases.ProgressStatus
import java.util.Date

data class UiCase(
    val uid: String,
    val personUid: String,
    val status: CaseStatus,
    val progress: ProgressStatus,
    val organizationName: String,
    val lastUpdated: Date?,
) {
    companion object {
        val DIFFER: DiffUtil.ItemCallback<UiCase> = object : DiffUtil.ItemCallback<UiCase>() {
            // Identity is the uid alone, so a status or progress change on the same uid counts as
            // a content change and the row is rebound in place.
            override fun areItemsTheSame(oldItem: UiCase, newItem: UiCase): Boolean =
                oldItem.uid == newItem.uid
            override fun areContentsTheSame(oldItem: UiCase, newItem: UiCase): Boolean =
                oldItem == newItem
        }
    }
}
