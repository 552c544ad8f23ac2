/*
 * Occupancy levels that Gson matches to JSON values by these exact lowercase names.
 */
package co.dorbetor.data.entities.reservations

enum class OccupancyLevel {
    low,
    high,
    max
}
