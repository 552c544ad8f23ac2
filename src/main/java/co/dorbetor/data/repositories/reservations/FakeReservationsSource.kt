/*
 * Serves reservation data from two bundled raw JSON resources. The constructor parses both
 * resources once into in-memory lists. Every query then waits 750 ms and returns a Success holding
 * a date-filtered slice of those lists, with range bounds compared by calendar day.
 */
package co.dorbetor.data.repositories.reservations

import android.content.Context
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.gson
import co.dorbetor.base.extensions.isSameDayAs
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.extensions.now
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.reservations.OccupancyForDay
import co.dorbetor.data.entities.reservations.OnSiteReservation
import co.dorbetor.data.extensions.reservedOn
import com.google.gson.reflect.TypeToken
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class FakeReservationsSource @Inject constructor(
    private val context: Context,
    resources: ResourceHelper,
) : ReservationsSource,
    CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * Both lists are parsed once in init and never changed, so every call filters the same
     * snapshot.
     */
    private val levels: List<OccupancyForDay>
    private val reservations: List<OnSiteReservation>

    init {
        // Each JSON element is read as a generic map and converted on its own. An element that
        // mapToObject cannot convert is dropped rather than failing construction, and a null parse
        // becomes an empty list.
        levels = resources.getRawResource(R.raw.occupancy)
            .let { gson.fromJson<ArrayList<Map<String, *>>>(it, object : TypeToken<ArrayList<Map<String, *>>>() {}.type) }
            ?.mapNotNull { values ->
                runCatching {
                    mapToObject(values, OccupancyForDay::class.java)
                }.getOrNull()
            }
            .orEmpty()

        reservations = resources.getRawResource(R.raw.reservations)
            .let { gson.fromJson<ArrayList<Map<String, *>>>(it, object : TypeToken<ArrayList<Map<String, *>>>() {}.type) }
            ?.mapNotNull { values ->
                runCatching {
                    mapToObject(values, OnSiteReservation::class.java)
                }.getOrNull()
            }
            .orEmpty()
    }

    override suspend fun loadOccupancyForLocationInRange(
        profileUid: String,
        locationUid: String,
        start: Date,
        end: Date,
    ): Result<List<OccupancyForDay>> {
        // Simulated latency: each request pauses 750 ms before answering.
        delay(750)
        return Success(
            levels
                .filter {
                    // Entries without a date are excluded, and bounds are inclusive by day. With
                    // start Mon 10:00 and end Wed 09:00, an entry at Wed 18:00 is kept because it
                    // shares the end's day.
                    it.date?.let { date ->
                        date.isSameDayAs(start) || date.isSameDayAs(end) || (date.before(end) && date.after(start))
                    } == true
                }
        )
    }

    override suspend fun loadReservations(
        profileUid: String,
        start: Date?,
        end: Date?,
        skipCache: Boolean,
    ): Result<List<OnSiteReservation>> {
        delay(750)

        // With only end, the lower bound becomes the current time. With only start, there is no
        // upper bound. With neither, the whole list is returned unfiltered.
        return when {
            (start == null) && (end != null) -> Success(reservations.filterReservations(now, end))
            (start != null) && (end == null) -> Success(reservations.filterReservations(start))
            (start != null) && (end != null) -> Success(reservations.filterReservations(start, end))
            else -> Success(reservations)
        }
    }

    /**
     * Keeps reservations whose reservedOn falls on either bound's day or strictly between the
     * bounds. When before is null, anything strictly after after qualifies. Reservations without
     * reservedOn are removed.
     */
    private fun List<OnSiteReservation>.filterReservations(after: Date, before: Date? = null): List<OnSiteReservation> {
        return filter { reservation ->
            reservation.reservedOn?.let { reservedOn ->
                if ((reservedOn.isSameDayAs(after) || reservedOn.isSameDayAs(before))) {
                    true
                } else if (before == null) {
                    reservedOn.after(after)
                } else {
                    reservedOn.before(before) && reservedOn.after(after)
                }
            } ?: false
        }
    }

    override suspend fun submitReservationRequest(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String,
        locationUid: String,
        date: Date,
        reason: String,
    ): Result<OnSiteReservation> {
        delay(750)
        // Ignores every argument and returns the first stored reservation.
        return Success(reservations.first())
    }
}
