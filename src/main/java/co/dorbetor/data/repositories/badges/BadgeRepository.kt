/*
 * Starts a badge load through the store, either a forced refresh or a normal read, and discards
 * both the result and any error.
 */
package co.dorbetor.data.repositories.badges

import co.dorbetor.data.entities.badges.Badge
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import javax.inject.Inject

class BadgeRepository @Inject constructor(private val store: Store<Unit, List<Badge>>) {

  suspend fun syncBadges(refresh: Boolean) {
    // Failures are ignored
    runCatching {
      // fresh skips cached data and calls the fetcher, while get may return a cached value.
      if (refresh) store.fresh(Unit) else store.get(Unit)
    }.getOrNull()
  }
}
