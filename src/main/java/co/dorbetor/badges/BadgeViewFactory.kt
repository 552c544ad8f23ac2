package co.dorbetor.badges

import android.content.Context
import co.dorbetor.badges.views.BadgeView

/**
 * Creates a new BadgeView for the given Context on every call.
 */
object BadgeViewFactory :(Context) -> BadgeView {
    override fun invoke(context: Context): BadgeView = BadgeView(context)
}
