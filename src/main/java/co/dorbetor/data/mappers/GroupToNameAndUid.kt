/*
 * Maps a Location to a NameAndUid from its name and uid, passing them positionally with no third
 * argument.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.Location
import co.dorbetor.data.resultentities.NameAndUid

import javax.inject.Inject

class GroupToNameAndUid @Inject constructor()
    : Mapper<Location, NameAndUid> {

  override suspend fun map(from: Location): NameAndUid =
      NameAndUid(
          from.name,
          from.uid
      )

}
