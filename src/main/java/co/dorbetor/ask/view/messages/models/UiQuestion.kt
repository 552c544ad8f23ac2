/*
 * Holds one question for a RecyclerView list, plus a DiffUtil callback that matches rows by uid
 * and redraws only the rows that changed.
 */
package co.dorbetor.ask.view.messages.models

import androidx.recyclerview.widget.DiffUtil
import co.dorbetor.data.entities.askhr.QuestionStatus
import java.util.Date

data class UiQuestion(
        val uid: String,
        val personUid: String,
        val personType: String,
        val status: QuestionStatus,
        val question: String,
        val lastUpdated: Date?
) {
    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<UiQuestion>() {
            override fun areItemsTheSame(oldItem: UiQuestion, newItem: UiQuestion): Boolean
                    = oldItem.uid == newItem.uid

            // Uses data-class equality, so a change to any field, lastUpdated included, redraws
            // the row.
            override fun areContentsTheSame(oldItem: UiQuestion, newItem: UiQuestion): Boolean
                    = oldItem == newItem
        }
    }
}
