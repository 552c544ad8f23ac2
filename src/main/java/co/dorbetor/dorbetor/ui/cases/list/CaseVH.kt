/*
 * Binds a UiCase to one row of the case list. Assigning entity fills in the organization name, a
 * status line built from progress and the last-updated date, and a status flag icon, then hooks
 * the row click to onClick. Instances come from create, which inflates case_list_item without
 * attaching it, because the RecyclerView attaches rows itself.
 */
package co.dorbetor.dorbetor.ui.cases.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.base.extensions.format
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.cases.models.UiCase
import co.dorbetor.data.entities.reporting.cases.CaseStatus
import com.google.android.material.textview.MaterialTextView

class CaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, viewType: Int): CaseVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.case_list_item, parent, false)
            return CaseVH(view)
        }
    }

    /**
     * The click lambda reads this when the row is tapped, not when entity is set, so it can be
     * assigned before or after binding; when it is null, clicks do nothing.
     */
    var onClick: ((UiCase) -> Unit)? = null

    var entity: UiCase? = null
        set(value) {
            field = value
            // Setting entity to null leaves the previous texts, icon and click listener as they
            // were.
            if (field != null) {

                val caseData = field!!

                itemView.findViewById<MaterialTextView>(R.id.org_name).text = caseData.organizationName


                itemView.findViewById<MaterialTextView>(R.id.case_status).text =
                    if (caseData.lastUpdated == null) caseData.progress.toString() else {
                        caseData.progress.toString() + " - " + caseData.lastUpdated.format(
                            "MM/dd"
                        )
                    }

                itemView.findViewById<AppCompatImageView>(R.id.flag).setImageResource(
                    when (caseData.status) {
                        CaseStatus.active -> R.drawable.ic_case_active_flag
                        CaseStatus.closed_invalid -> R.drawable.ic_case_closed_flag
                        CaseStatus.closed -> R.drawable.ic_case_closed_flag
                        CaseStatus.newly_detected -> R.drawable.ic_case_active_flag
                    }
                )
                itemView.setOnClickListener {
                    onClick?.invoke(caseData)
                }
            }
        }
}
