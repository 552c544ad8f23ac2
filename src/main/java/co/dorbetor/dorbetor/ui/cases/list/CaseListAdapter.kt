/*
 * Lists cases, letting UiCase.DIFFER compute changes on each submission and passing row taps to
 * onCaseSelected.
 */
package co.dorbetor.dorbetor.ui.cases.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.dorbetor.dorbetor.ui.cases.models.UiCase

class CaseListAdapter : ListAdapter<UiCase, CaseVH>(UiCase.DIFFER) {

    var onCaseSelected: ((UiCase) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseVH {
        // The callback is copied into each holder at creation, so it must be set before rows are
        // created.
        return CaseVH.create(parent, viewType).also {
            it.onClick = onCaseSelected
        }
    }

    override fun onBindViewHolder(holder: CaseVH, position: Int) {
        holder.entity = getItem(position)
    }
}
