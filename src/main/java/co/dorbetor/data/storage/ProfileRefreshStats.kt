/*
 * Records the last profile refresh time through RefreshDao. Reads suspend on the caller's
 * coroutine, while writes are launched on this object's own IO scope and return at once, so a read
 * right after setLastRefreshed may still see the old date.
 */
package co.dorbetor.data.storage

import android.util.Log
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.toISO8601
import co.dorbetor.data.daos.RefreshDao
import co.dorbetor.data.entities.LastRefresh
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileRefreshStats
@Inject
constructor(private val dao: RefreshDao, private val dispatchers: AppCoroutineDispatchers) :
    CoroutineScope by CoroutineScope(dispatchers.io) {
    suspend fun getLastRefreshed(): Date? {
        val refresh = dao.getLastRefreshDate()
        Log.d("stats", refresh?.date?.toISO8601() ?: "")
        return refresh?.date
    }

    fun setLastRefreshed(date: Date?) {
        launch {
            Log.d("stats", "storing=${date?.toISO8601()}")
            // Null clears the table via nuke; otherwise the existing row is copied with the new
            // date and upserted, or a new LastRefresh is inserted.
            when (date) {
                null -> dao.nuke()
                else -> dao.getLastRefreshDate()?.let {
                    dao.upsertDate(it.copy(date = date))
                } ?: run {
                    dao.upsertDate(LastRefresh(date = date))
                }
            }
        }
    }

    companion object {
        const val LAST_REFRESHED = "last_refreshed"
    }
}
