// Stand-in for me.saket.cascade.CascadePopupMenu (saket's cascade, not served here): only the
// Styler and the view holders it styles, which is what the app uses.
package me.saket.cascade

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CascadePopupMenu {

    class Styler(
        val background: () -> Drawable? = { null },
        val menuTitle: (MenuHeaderViewHolder) -> Unit = {},
        val menuItem: (MenuItemViewHolder) -> Unit = {}
    )
}

class MenuHeaderViewHolder(view: View, val titleView: TextView) : RecyclerView.ViewHolder(view)

class MenuItemViewHolder(
    view: View,
    val titleView: TextView,
    val iconView: ImageView,
    val subMenuArrowView: ImageView
) : RecyclerView.ViewHolder(view)
