/*
 * Update callback for the embedded BadgeView that rebinds the view only when it holds a different
 * badge.
 */
package co.dorbetor.badges

import co.dorbetor.badges.views.BadgeView
import co.dorbetor.data.resultentities.BadgeDisplay

class BadgeViewUpdater(private val badge: BadgeDisplay) : (BadgeView) -> Unit {
    override fun invoke(badgeView: BadgeView) {
        // The comparison uses equals, so an equal but separate BadgeDisplay instance skips
        // setData.
        if (badgeView.badge != badge) {
            badgeView.setData(badge)
        }
    }
}
