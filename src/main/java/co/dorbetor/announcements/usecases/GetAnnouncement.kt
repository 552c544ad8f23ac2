/*
 * Wraps a single repository lookup by uid in a cold flow that reports loading, then the result or
 * the error, as Lce states; the upstream runs on the Main dispatcher.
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

class GetAnnouncement(
        private val repository: AnnouncementsRepository
) {

    operator fun invoke(uid: String): Flow<Lce<Announcement>> = callbackFlow {
        // Return InProgress result state first so it can be shown in UI
        trySend(Lce.InProgress)
        val announcement = async { repository.getAnnouncementByUid(uid) }.await()
        trySend(Lce.Success(announcement))
        // Closing first lets awaitClose return at once; callbackFlow requires awaitClose or it
        // throws at completion.
        close()
        awaitClose { }
    }.catch { error -> emit(Lce.Failure(error)) }.flowOn(Dispatchers.Main)
}
