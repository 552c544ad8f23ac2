/*
 * Flattens a Location into a LocationItem that carries both the owning organization's uid and name
 * and the location's own uid and name.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.Location
import co.dorbetor.data.resultentities.LocationItem

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationToLocationItem @Inject constructor()
    : Mapper<Location, LocationItem> {

  /**
   * A null primary becomes false, so the item's flag is never null.
   */
  override suspend fun map(from: Location) =
      LocationItem(
          orgUid = from.organizationUid,
          orgName = from.organizationName,
          locationUid = from.uid,
          locationName = from.name,
          primary = from.primary ?: false)
}
