/*
 * Supplies badges from a bundled raw JSON resource, which is parsed once when the object is built;
 * each request wraps that same list in a new response.
 */
package co.dorbetor.data.repositories.badges

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.entities.badges.BadgeResponse
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class StaticBadgeSource @Inject constructor(
  resources: ResourceHelper,
  dispatchers: AppCoroutineDispatchers
) : BadgeSource, CoroutineScope by CoroutineScope(dispatchers.io) {

  /**
   * Each map becomes a Badge on its own, so maps that fail conversion are dropped without losing
   * the rest, and a null parse gives an empty list.
   */
  private val badges: List<Badge> = with(resources) {
    // The token provides the runtime generic type that erasure would otherwise hide from Gson.
    gson.fromJson<ArrayList<Map<String, Any?>>>(
      getRawResource(R.raw.badges),
      BadgeListTypeToken().type
    )?.mapNotNull { map ->
      runCatching { map.mapToObject(Badge::class.java) }.getOrNull()
    }
  } ?: emptyList()

  override suspend fun getBadges() = BadgeResponse(badges)
}
