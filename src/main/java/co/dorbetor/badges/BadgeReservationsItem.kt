/*
 * Renders one lazy-list row that shows a badge's reservations through ReservationFlipper, padded
 * 16dp horizontally and 4dp vertically.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.dorbetor.badges.components.ReservationFlipper
import co.dorbetor.data.resultentities.BadgeDisplay

internal class BadgeReservationsItem(
    private val badge: BadgeDisplay,
) {

    @Composable
    fun LazyItemScope.Item() {
        ReservationFlipper(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            reservations = badge.reservations,
        )
    }
}
