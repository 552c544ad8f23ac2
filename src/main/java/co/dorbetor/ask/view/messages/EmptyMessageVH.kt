/*
 * View holder for an empty-message row: create inflates the layout, and assigning entity formats
 * the string resource into the row's text view.
 */
package co.dorbetor.ask.view.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.ask.R

import com.google.android.material.textview.MaterialTextView

class EmptyMessageVH(itemView: View, @StringRes val stringRes: Int) :
    RecyclerView.ViewHolder(itemView) {

    var entity: String? = null
        set(value) {
            field = value
            // The same value fills both format arguments, so the resource can show it twice.
            itemView.findViewById<MaterialTextView>(R.id.empty_message).text =
                itemView.context.getString(stringRes, value, value)
        }

    companion object {
        fun create(
            parent: ViewGroup,
            viewType: Int,
            @StringRes stringRes: Int
        ): EmptyMessageVH {
            // Passing parent with attachToRoot false keeps its layout params while RecyclerView
            // attaches the view.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ask_hr_messages_empty, parent, false)
            return EmptyMessageVH(view, stringRes)
        }
    }
}
