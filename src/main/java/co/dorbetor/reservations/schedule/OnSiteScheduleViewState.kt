package co.dorbetor.reservations.schedule

import co.dorbetor.data.resultentities.ReservationWithDate

/**
 * Immutable view state model for the on-site reservations monthly schedule screen.
 *
 * This is the entire UI state. Represent loading, content, error, etc. through the members.
 *
 * Values should never be mutated. Any change to the UI state should be done through a [copy] call.
 */
data class OnSiteScheduleViewState(
    val loading: Boolean,
    val reservations: List<ReservationWithDate>,
) {
    companion object {
        /**
         * Not loading and no reservations, a starting value for before any state has been emitted.
         */
        val Empty = OnSiteScheduleViewState(
            loading = false,
            reservations = emptyList(),
        )
    }
}
