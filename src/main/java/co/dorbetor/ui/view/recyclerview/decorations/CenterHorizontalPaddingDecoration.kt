package co.dorbetor.ui.view.recyclerview.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces horizontal items [padding] apart and insets the first and last item so that they sit in
 * the centre of the list.
 */
class CenterHorizontalPaddingDecoration : RecyclerView.ItemDecoration() {
	var padding: Int = 0

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		val itemWidth = view.layoutParams.width
		val edge = if (itemWidth > 0) (parent.width - itemWidth) / 2 else padding
		outRect.left = if (position == 0) edge else padding / 2
		outRect.right = if (position == state.itemCount - 1) edge else padding / 2
	}
}
