/*
 * Embeds the view-based BadgeView in a lazy list. BadgeViewFactory creates the view, and
 * BadgeViewUpdater pushes this item's badge into it on each update pass.
 */
package co.dorbetor.badges

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import co.dorbetor.badges.views.BadgeView
import co.dorbetor.data.resultentities.BadgeDisplay

class BadgeViewItem(private val badge: BadgeDisplay) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AndroidView<BadgeView>(
            factory = BadgeViewFactory,
            update = BadgeViewUpdater(badge)
        )
    }
}
