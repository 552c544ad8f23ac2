/*
 * Exposes the full announcement list as a cold flow of Lce states: InProgress, then Success with
 * the list, or Failure if the repository call throws, with upstream work on the Main dispatcher.
 */
package co.dorbetor.announcements.usecases

import co.dorbetor.announcements.repository.AnnouncementsRepository
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.announcements.Announcement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class GetAnnouncements(
        private val repository: AnnouncementsRepository
) {

    operator fun invoke(): Flow<Lce<List<Announcement>>> = callbackFlow {
        // Return InProgress result state first so it can be shown in UI
        trySend(Lce.InProgress)
        val announcements = async { repository.getAnnouncements() }.await()
        trySend(Lce.Success(announcements))
        close()
        // The channel is already closed, so this returns immediately; omitting it makes
        // callbackFlow fail.
        awaitClose { }
    }.catch { error -> emit(Lce.Failure(error)) }.flowOn(Dispatchers.Main)
}
