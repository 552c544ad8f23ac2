/*
 * Reduces an IntentStatusItem to a NameAndUid that holds only its name and uid. All other item
 * data is dropped.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.NameAndUid

import javax.inject.Inject

class IntentStatusItemToNameAndUid @Inject constructor()
  : Mapper<IntentStatusItem, NameAndUid> {

  override suspend fun map(from: IntentStatusItem): NameAndUid =
      NameAndUid(name = from.name, uid = from.uid)
}
