/*
 * Shows UiQuestion rows, diffed by UiQuestion.DIFFER; it copies the selection callback into each
 * holder when it is created and assigns the item on bind, which fills the row.
 */
package co.dorbetor.ask.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.dorbetor.ask.view.messages.models.UiQuestion

class QuestionListAdapter :
    ListAdapter<UiQuestion, QuestionVH>(UiQuestion.DIFFER) {

    var onQuestionSelected : ((UiQuestion) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionVH {
        val vh = QuestionVH.create(parent, viewType)

        // Copied once per holder, so onQuestionSelected must be set before rows are created; later
        // changes do not reach existing holders.
        vh.onClick = onQuestionSelected

        return vh
    }

    override fun onBindViewHolder(holder: QuestionVH, position: Int) {
        holder.entity = getItem(position)
    }
}
