/*
 * Adapter showing a list of strings, each bound into a row that formats it with one fixed string
 * resource.
 */
package co.dorbetor.dorbetor.ui.cases

import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter
import co.dorbetor.ask.view.messages.DIFFER

class EmptyMessageHeader(@param:StringRes val stringRes: Int) :
        ListAdapter<String, EmptyMessageVH>(
                DIFFER
        ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyMessageVH {
        return EmptyMessageVH.Companion.create(parent, viewType, stringRes)
    }

    override fun onBindViewHolder(holder: EmptyMessageVH, position: Int) {
        // Setting entity also updates the row's text, so no further binding is needed.
        holder.entity = getItem(position)
    }
}
