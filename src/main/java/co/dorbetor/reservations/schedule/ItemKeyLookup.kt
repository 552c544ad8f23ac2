/*
 * Maps a list index to key(items[index]); an index outside items throws IndexOutOfBoundsException.
 */
package co.dorbetor.reservations.schedule

import co.dorbetor.data.resultentities.ReservationWithDate

private class ItemKeyLookup(val key: (ReservationWithDate) -> Any, val items: List<ReservationWithDate>) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
