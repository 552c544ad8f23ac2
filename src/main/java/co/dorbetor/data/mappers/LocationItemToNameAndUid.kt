/*
 * Maps a LocationItem to a NameAndUid of the location name and uid. The primary flag is kept in
 * the data map under the key "primary".
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.data.resultentities.NameAndUid

import javax.inject.Inject

class LocationItemToNameAndUid @Inject constructor()
    : Mapper<LocationItem, NameAndUid> {

  override suspend fun map(from: LocationItem): NameAndUid =
      NameAndUid(from.locationName, from.locationUid, mapOf(Pair("primary", from.primary)))
}
