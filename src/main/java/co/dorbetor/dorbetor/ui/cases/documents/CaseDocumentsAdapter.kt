/*
 * Shows UiDocument items in a RecyclerView, passing each row's view and retry clicks to optional
 * callbacks by document id.
 */
package co.dorbetor.dorbetor.ui.cases.documents

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.dorbetor.dorbetor.ui.cases.models.UiDocument

class CaseDocumentsAdapter(
): ListAdapter<UiDocument, DocumentVH>(UiDocument.DIFFER) {
    var onViewSelected: ((documentId: String) -> Unit)? = null
    var onRetry:((documentId: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentVH {
        // Holders copy the callbacks when they are created, so set both before rows first appear.
        return DocumentVH.create(parent, viewType).also { vh ->
            vh.onViewClicked = onViewSelected
            vh.onRetryClicked = onRetry
        }
    }

    override fun onBindViewHolder(holder: DocumentVH, position: Int) {
        holder.entity = getItem(position)
    }
}
