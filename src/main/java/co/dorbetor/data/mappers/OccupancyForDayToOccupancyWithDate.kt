/*
 * Copies an OccupancyForDay's level and date unchanged into an OccupancyWithDate; a stateless
 * mapper injected as one singleton.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.reservations.OccupancyForDay
import co.dorbetor.data.resultentities.OccupancyWithDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OccupancyForDayToOccupancyWithDate @Inject constructor() : Mapper<OccupancyForDay, OccupancyWithDate> {
    override suspend fun map(from: OccupancyForDay): OccupancyWithDate =
        OccupancyWithDate(level = from.level, date = from.date)
}
