/*
 * Fetches occupancy levels and reservations from the reservations API and submits reservation
 * requests, turning each network response into a Success or an ErrorResult. After each successful
 * fetch the reservation list is kept in a field, so later loads can be answered from memory and
 * narrowed to a date window by handleResult and filter. Every API call goes through safeApiCall on
 * the IO dispatcher, and a server error is wrapped as a Throwable carrying the server's message.
 */
package co.dorbetor.domain.repositories.reservations

import co.dorbetor.base.ErrorResult
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.isSameDayAs
import co.dorbetor.base.extensions.now
import co.dorbetor.data.entities.reservations.OccupancyForDay
import co.dorbetor.data.entities.reservations.OccupancyLevelRange
import co.dorbetor.data.entities.reservations.OnSiteReservation
import co.dorbetor.data.entities.reservations.ReservationRequest
import co.dorbetor.data.extensions.reservedOn
import co.dorbetor.data.repositories.reservations.ReservationsSource
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.api.ReservationsService
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The class is also its own CoroutineScope on the IO dispatcher, but the occupancy call launches
 * in the scope made by coroutineScope, which is the nearer receiver.
 */
class RealReservationsSource @Inject constructor(
    private val api: ReservationsService,
    private val dispatchers: AppCoroutineDispatchers
) : ReservationsSource, NetworkRequest, CoroutineScope by CoroutineScope(dispatchers.io) {
    // Reservations last loaded from the API, reused unless the cache is skipped
    private var reservations = emptyList<OnSiteReservation>()

    override suspend fun loadOccupancyForLocationInRange(profileUid: String, locationUid: String, start: Date, end: Date) = coroutineScope<Result<List<OccupancyForDay>>> {
        // The caller stays suspended until the launched coroutine resumes this continuation, and
        // each NetworkResponse branch below resumes it once.
        return@coroutineScope suspendCancellableCoroutine { cont ->
            launch {
                val response = safeApiCall(dispatchers.io) {
                    // Both dates are sent as yyyy-MM-dd, so any time of day in start or end is
                    // dropped.
                    val queryParams = OccupancyLevelRange(
                        locationUid,
                        start.format("yyyy-MM-dd"),
                        end.format("yyyy-MM-dd")
                    ).toQueryParameters()
                    api.getOccupancyLevels(profileUid, queryParams)
                }
                when (response) {
                    is NetworkResponse.Success -> cont.resume(Success(response.value))
                    is NetworkResponse.GenericError -> cont.resume(ErrorResult(response.exception))
                    is NetworkResponse.NetworkError -> cont.resume(ErrorResult(response.exception))
                    is NetworkResponse.ServerError -> cont.resume(
                        ErrorResult(Throwable(response.error.message))
                    )
                }
            }
        }
    }

    override suspend fun loadReservations(profileUid: String, start: Date?, end: Date?, skipCache: Boolean): Result<List<OnSiteReservation>> {
        // An empty cached list counts as not loaded, so a profile with no reservations is fetched
        // again on each call even when skipCache is false.
        return if (reservations.isNotEmpty() && !skipCache) {
            handleResult(start, end, reservations)
        } else {
            // On success getReservations has already replaced the field used below; on failure its
            // error is returned and the earlier cached list is kept.
            val loaded = getReservations(profileUid, start, end)
            if (loaded is ErrorResult) loaded
            else handleResult(start, end, reservations)
        }
    }

    // Keeps reservations on the start or end day, or strictly between them (after start if no end)
    private fun filter(
        reservations: List<OnSiteReservation>,
        startTime: Date,
        endTime: Date? = null
    ): List<OnSiteReservation> {
        return reservations.filter {
            val reservedOn = it.reservedOn

            // With start on the 3rd and end on the 5th, reservations on the 3rd or 5th pass the
            // same-day tests, one on the 4th passes the between test, and one whose reservedOn is
            // null never passes.
            reservedOn?.isSameDayAs(startTime) == true
                    || reservedOn?.isSameDayAs(endTime) == true
                    || if (endTime == null) reservedOn?.after(startTime) ?: false
            else reservedOn?.before(endTime) == true
                    && reservedOn.after(startTime)
        }
    }

    private fun handleResult(
        start: Date?,
        end: Date?,
        reservations: List<OnSiteReservation>
    ): Result<List<OnSiteReservation>> = when {
        // A missing start means from now, so a request with only an end keeps reservations from
        // now up to the end day; with neither date the whole list comes back unfiltered.
        start == null && end != null -> Success(filter(reservations, now, end))
        start != null && end == null -> Success(filter(reservations, start))
        start != null && end != null -> Success(filter(reservations, start, end))
        else -> Success(reservations)
    }

    private suspend fun getReservations(
        profileUid: String,
        start: Date?,
        end: Date?
    ): Result<List<OnSiteReservation>> {
        val reservationsResponse = safeApiCall(dispatchers.io) { api.getReservations(profileUid) }

        return when (reservationsResponse) {
            is NetworkResponse.Success -> {
                // Overwrites the cache on every success, including with an empty list.
                reservations = reservationsResponse.value
                handleResult(start, end, reservations)
            }
            is NetworkResponse.ServerError -> ErrorResult(Throwable(reservationsResponse.error.message))
            is NetworkResponse.GenericError -> ErrorResult(reservationsResponse.exception)
            is NetworkResponse.NetworkError -> ErrorResult(reservationsResponse.exception)
        }
    }

    override suspend fun submitReservationRequest(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String,
        locationUid: String,
        date: Date,
        reason: String
    ): Result<OnSiteReservation> {
        // Arguments are positional, so this order (organization, location, person uid, person
        // type) follows ReservationRequest's constructor rather than this method's parameters.
        val request = ReservationRequest(
            organizationUid,
            locationUid,
            personUid,
            personType,
            date.format("yyyy-MM-dd"),
            reason
        )

        val response = safeApiCall(dispatchers.io) { api.submitRequest(profileUid, request) }

        // The new reservation is not added to the cached list, so loadReservations shows it only
        // after a fresh fetch, for example with skipCache set to true.
        return when (response) {
            is NetworkResponse.Success -> Success(response.value)
            is NetworkResponse.GenericError -> ErrorResult(response.exception)
            is NetworkResponse.NetworkError -> ErrorResult(response.exception)
            is NetworkResponse.ServerError -> ErrorResult(Throwable(response.error.message))
        }
    }
}
