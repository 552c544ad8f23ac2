/*
 * Immutable state for the reserve-space screen: loading and request flags, week start, occupancy
 * entries and an optional error.
 */
package co.dorbetor.reservations.reserve

import co.dorbetor.data.resultentities.OccupancyWithDate
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.components.calendar.data.Day

data class ReserveSpaceViewState(
    val loading: Boolean,
    val firstDayOfWeek: Day,
    val usage: List<OccupancyWithDate>,
    val error: UiError?,
    val requestInFlight: Boolean,
    val requestSubmitted: Boolean
) {
    companion object {
        /**
         * Starting value: loading is on, usage is empty, and no request is pending or submitted.
         */
        val Empty = ReserveSpaceViewState(
            loading = true,
            firstDayOfWeek = FirstDayOfWeek,
            usage = emptyList(),
            error = null,
            requestInFlight = false,
            requestSubmitted = false
        )
    }
}
