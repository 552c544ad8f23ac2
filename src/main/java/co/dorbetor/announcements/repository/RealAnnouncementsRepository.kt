/*
 * Serves announcements through two Store4 caches that share one JSON string saved in DataProcessor
 * under STORE_KEY. The list store fetches every announcement for the saved profile uid and
 * overwrites the whole stored list. The single store fetches one announcement by uid and merges it
 * into that same list. Both readers decode the JSON into maps, convert each map with mapToObject
 * and drop entries that fail to convert. Each non-success network response is rethrown from the
 * fetchers, so the Store reports it as a fetch error.
 */
package co.dorbetor.announcements.repository

import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.dorbetor.network.config.api.AnnouncementService
import co.dorbetor.data.entities.announcements.Announcement
import co.dorbetor.data.extensions.fetchIf
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RealAnnouncementsRepository(
    private val api: AnnouncementService,
    private val processor: DataProcessor,
) : AnnouncementsRepository, NetworkRequest, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * The fetcher and writer both ignore the key, and getAnnouncements always passes "", so this
     * store holds a single entry.
     */
    private val store: Store<String, List<Announcement>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { _: String ->
                fetchAnnouncements()
            },
            sourceOfTruth = SourceOfTruth.of(
                nonFlowReader = {
                    try {
                        // The TypeToken gives Gson the full generic type, so each element is
                        // decoded as a map and can then be converted on its own.
                        val type = object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                        (gson.fromJson<ArrayList<Map<String, Any>>>(
                            processor.fetchStringValueForKey(
                                STORE_KEY
                            ), type
                        ))?.mapNotNull {
                            // A malformed element is skipped rather than failing the whole list.
                            // For example, three stored items with one that cannot be converted
                            // read back as two.
                            runCatching {
                                it.mapToObject(Announcement::class.java)
                            }.getOrNull()
                        } ?: emptyList()
                    } catch (th: Throwable) {
                        // Any other failure, such as malformed JSON, is printed and returned as
                        // null instead of a list.
                        th.printStackTrace()
                        null
                    }
                },
                writer = { key, input ->
                    processor.saveStringValueForKey(STORE_KEY, gson.toJson(input))
                },
                deleteAll = {
                    processor.removeDataForKey(STORE_KEY)
                }
            )
        ).build()

    /**
     * Reads and writes the same STORE_KEY string as the list store, so an item fetched here
     * appears in later list reads, and a list fetch overwrites it.
     */
    private val singleStore: Store<String, Announcement> =
        StoreBuilder.from(
            fetcher = Fetcher.of { uid: String ->
                fetchAnnouncementByUid(uid)
            },
            sourceOfTruth = SourceOfTruth.of(
                nonFlowReader = { uid: String ->
                    val type = object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                    val storedAnnouncements = (gson.fromJson<ArrayList<Map<String, Any>>>(
                        processor.fetchStringValueForKey(
                            STORE_KEY
                        ), type
                    ))?.mapNotNull {
                        // Unlike the list reader, this one has no try/catch, so malformed stored
                        // JSON propagates out of the reader as an exception.
                        runCatching {
                            it.mapToObject(Announcement::class.java)
                        }.getOrNull()
                    } ?: emptyList()

                    storedAnnouncements.firstOrNull { it.uid == uid }
                },
                writer = { _: String, input: Announcement ->
                    val type = object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                    val storedAnnouncements = (gson.fromJson<ArrayList<Map<String, Any>>>(
                        processor.fetchStringValueForKey(
                            STORE_KEY
                        ), type
                    ))?.mapNotNull {
                        // The fetched item replaces the stored copy with the same uid, or is
                        // appended when none is stored.
                        runCatching {
                            it.mapToObject(Announcement::class.java)
                        }.getOrNull()
                    } ?: emptyList()

                    val updatedAnnouncements = storedAnnouncements.toMutableList()
                    val index = updatedAnnouncements.indexOfFirst { it.uid == input.uid }
                    if (index >= 0) updatedAnnouncements[index] = input else updatedAnnouncements.add(input)
                    processor.saveStringValueForKey(
                        STORE_KEY, gson.toJson(updatedAnnouncements.distinctBy { it.uid })
                    )
                }
            )
        ).build()

    companion object {
        const val STORE_KEY = "announcements"
    }

    /**
     * When fetchIf gives no data, the caller gets an empty list instead of null.
     */
    override suspend fun getAnnouncements(): List<Announcement> {
        return store.fetchIf("", true).dataOrNull() ?: listOf()
    }

    private suspend fun fetchAnnouncements(): List<Announcement> {
        // The stored profile uid is passed to the API exactly as DataProcessor returns it.
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")
        // safeApiCall wraps the API call in a NetworkResponse. Every branch except Success throws,
        // so a failed fetch never yields an empty list. A ServerError keeps only its message.
        return when (val response = safeApiCall(Dispatchers.IO) {
            api.getAnnouncements(
                profileUid
            )
        }) {
            is NetworkResponse.Success -> response.value
            is NetworkResponse.GenericError -> throw response.exception
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
        }
    }

    override suspend fun getAnnouncementByUid(uid: String): Announcement {
        // The !! throws a NullPointerException whenever fetchIf yields no data for this uid.
        return singleStore.fetchIf(uid, true).dataOrNull()!!
    }

    private suspend fun fetchAnnouncementByUid(uid: String): Announcement {
        // Reads the same profile key as fetchAnnouncements, so both requests are made for the same
        // profile.
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")
        return when (val response = safeApiCall(Dispatchers.IO) {
            api.getAnnouncement(
                profileUid,
                uid
            )
        }) {
            is NetworkResponse.Success -> response.value
            is NetworkResponse.GenericError -> throw response.exception
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
        }
    }
}
