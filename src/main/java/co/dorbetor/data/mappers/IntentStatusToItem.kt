/*
 * Converts an IntentStatus into an IntentStatusItem, replacing each nullable input with a default.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentCategoryType
import co.dorbetor.data.entities.intents.IntentStatus
import co.dorbetor.data.resultentities.IntentStatusItem

import javax.inject.Inject

class IntentStatusToItem @Inject constructor()
    : Mapper<IntentStatus, IntentStatusItem> {
  /**
   * A null category gives IntentCategory.none and Not_Working. Otherwise the type comes from the
   * category's type extension, so remote gives Working. A null requiresLocation becomes false.
   */
  override suspend fun map(from: IntentStatus): IntentStatusItem =
      IntentStatusItem(
          from.uid,
          from.name,
          from.category ?: IntentCategory.none,
          from.category?.type ?: IntentCategoryType.Not_Working,
          from.requiresLocation ?: false)

}
