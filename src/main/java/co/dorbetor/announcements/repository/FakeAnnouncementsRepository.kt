package co.dorbetor.announcements.repository

import co.dorbetor.announcements.R
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.announcements.Announcement
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fake repository that implements [AnnouncementsRepository] to load
 * announcements from the app's res/raw folder
 */
class FakeAnnouncementsRepository(resources: ResourceHelper)
    : AnnouncementsRepository, CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Parsed once on first access and then reused; entries that fail mapping are dropped, and a
     * null parse result gives an empty list.
     */
    private val data: List<Announcement> by lazy {
        // Load the resource file into a string
        val json = resources.getRawResource(R.raw.announcements)

        // Get a list of type Map from json
        val announcementsData: ArrayList<Map<String, *>>? =
                gson.fromJson(json, object : TypeToken<java.util.ArrayList<Map<String, *>>>() {}.type)

        // Map each announcement data to an Announcement object, skipping entries that fail
        announcementsData?.mapNotNull { map ->
            runCatching {
                mapToObject(map, Announcement::class.java)
            }.getOrNull()
        }.orEmpty()
    }

    /**
     * Here launch runs in this coroutineScope rather than the class scope, so cancelling the
     * caller also cancels the pending delay.
     */
    override suspend fun getAnnouncements(): List<Announcement> = coroutineScope {
        suspendCancellableCoroutine { continuation ->
            launch {

                // Simulate a delay
                delay(500)
                continuation.resume(data)

            }
        }
    }

    override suspend fun getAnnouncementByUid(uid: String): Announcement = coroutineScope {
        suspendCancellableCoroutine { continuation ->
            launch {

                // Simulate a delay
                delay(500)

                // If several entries share a UID, the first in file order wins.
                val announcement = data.firstOrNull { a -> a.uid == uid }

                if (announcement != null) {
                    continuation.resume(announcement)
                } else {
                    // The caller sees this Throwable thrown from the suspend call.
                    continuation.resumeWithException(Throwable("No matching announcement found"))
                }
            }
        }
    }
}
