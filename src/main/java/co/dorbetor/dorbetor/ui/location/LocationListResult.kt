/*
 * List state: still loading, or loaded with its items.
 */
package co.dorbetor.dorbetor.ui.location

sealed class LocationListResult {
    object Loading : LocationListResult()
    data class Data( val locations : List<LocationItem> ) : LocationListResult()

}
