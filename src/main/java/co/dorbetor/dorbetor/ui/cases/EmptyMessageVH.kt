/*
 * Row holder whose text is rebuilt from a string resource whenever entity is set.
 */
package co.dorbetor.dorbetor.ui.cases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.dorbetor.R

import com.google.android.material.textview.MaterialTextView

class EmptyMessageVH(
        itemView: View,
        val stringRes: Int
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The message fills both format arguments of stringRes; a null message is passed as is to
     * getString.
     */
    var entity: String? = null
        set(message) {
            field = message

            itemView.findViewById<MaterialTextView>(R.id.empty_message)
                    .text = itemView.context.getString(stringRes, message, message)
        }

    companion object {
        /**
         * Inflates without attaching to parent, since the RecyclerView attaches rows itself.
         */
        fun create(parent: ViewGroup, viewType: Int, stringRes: Int) = EmptyMessageVH(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.case_messages_empty, parent, false), stringRes
        )
    }
}
