/*
 * Holds one question row. Assigning entity fills the text and a status icon and points the click
 * listener at that item. create inflates the row layout without attaching it, since RecyclerView
 * attaches rows itself.
 */
package co.dorbetor.ask.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.ask.R
import co.dorbetor.ask.view.messages.models.UiQuestion
import co.dorbetor.data.entities.askhr.QuestionStatus
import com.google.android.material.textview.MaterialTextView

class QuestionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var onClick: ((UiQuestion) -> Unit)? = null
    /**
     * The setter does the binding; setting null leaves the previous text, icon and listener in
     * place.
     */
    var entity: UiQuestion? = null
        set(value) {
            field = value

            if (value != null) {
                itemView.findViewById<MaterialTextView>(R.id.question).text = value.question
                itemView.findViewById<AppCompatImageView>(R.id.question_img).setImageResource(
                    when(value.status) {
                        QuestionStatus.open -> R.drawable.ic_question_open
                        QuestionStatus.closed -> R.drawable.ic_question_closed
                    }
                )

                itemView.setOnClickListener {
                    // Reads onClick when tapped, not when bound, so a callback set later is still
                    // used.
                    onClick?.invoke(value)
                }
            }
        }

    companion object {
        fun create(parent: ViewGroup, viewType: Int) : QuestionVH {
            return QuestionVH(
                LayoutInflater.from(
                parent.context
                ).inflate(
                    R.layout.question_item,
                    parent,
                    false
                )
            )
        }
    }
}
