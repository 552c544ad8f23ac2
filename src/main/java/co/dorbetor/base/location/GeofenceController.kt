package co.dorbetor.base.location

/**
 * Keeps the platform's geofence monitoring in step with a list of locations.
 */
interface GeofenceController<T> {
    fun updateMonitoring(locations: List<T>)
}
