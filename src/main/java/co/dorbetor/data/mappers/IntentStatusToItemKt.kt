/*
 * Classifies each IntentCategory as Working or Not_Working for use when building intent status
 * items.
 */
@file:JvmName("IntentStatusToItemKt")

package co.dorbetor.data.mappers

import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentCategoryType

val IntentCategory.type: IntentCategoryType
  get() = when(this) {
    IntentCategory.none -> IntentCategoryType.Not_Working
    IntentCategory.any -> IntentCategoryType.Not_Working
    IntentCategory.remote -> IntentCategoryType.Working
    IntentCategory.onsite -> IntentCategoryType.Working
    IntentCategory.notworking -> IntentCategoryType.Not_Working
  }
