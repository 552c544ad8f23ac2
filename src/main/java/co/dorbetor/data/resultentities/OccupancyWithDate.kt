/*
 * Pairs an occupancy level with a date that may be null.
 */
package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.reservations.OccupancyLevel
import java.util.Date

data class OccupancyWithDate(val level: OccupancyLevel, val date: Date?)
