package co.dorbetor.data.extensions

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

/**
 * Fetches fresh data from store if [forceFresh] is true or if [doFreshIf] is true for cached data
 * Returns the data and [ResponseOrigin]
 */
suspend fun <Key : Any, Output : Any> Store<Key, Output>.fetchIf(
    key: Key,
    forceFresh: Boolean = false,
    doFreshIf: suspend (Output) -> Boolean = { true },
): StoreResponse<Output> {
    // Read the cache first even when forcing, so it can stand in if the fetch fails.
    val cachedData = cachedOnly(key)

    return if (forceFresh) {
        // A failed fetch falls back to the cached value, and to an error only when the cache is
        // empty too.
        runCatching { fresh(key) }
            .getOrNull()
            ?.let { StoreResponse.Data(it, ResponseOrigin.Fetcher) }
            ?: cachedData?.let { StoreResponse.Data(it, ResponseOrigin.Cache) }
            ?: StoreResponse.Error.Message("No Data", ResponseOrigin.SourceOfTruth)
    } else {
        // Fetch whenever there is no cached value; doFreshIf is only asked about existing data. A
        // failure in this fetch is not caught and reaches the caller.
        cachedData
            ?.takeUnless { doFreshIf(it) }
            ?.let { StoreResponse.Data(it, ResponseOrigin.Cache) }
            ?: StoreResponse.Data(fresh(key), ResponseOrigin.Fetcher)
    }
}

/**
 * Fetches fresh data from store if [forceFresh] is true, otherwise gets it from cache or fetcher
 * Returns the data, or null if the request failed
 */
suspend inline fun <Key : Any, Output : Any> Store<Key, Output>.fetch(
    key: Key,
    forceFresh: Boolean = false,
): Output? = runCatching {
    // fresh skips the cache; get returns cached data if present. Any failure yields null.
    if (forceFresh) {
        fresh(key)
    } else {
        get(key)
    }
}.getOrNull()

/**
 * Fetches cached data from store
 * Returns the cached data, or null if there is none
 */
suspend inline fun <Key : Any, Output : Any> Store<Key, Output>.cachedOnly(
    key: Key,
): Output? = this.stream(StoreRequest.cached(key, refresh = false))
    .filterNot { it is StoreResponse.Loading || it is StoreResponse.NoNewData }
    .first()
    .dataOrNull()

/**
 * Filters out loading and no-new-data states from a flow of [StoreResponse]s
 */
internal fun <T : Any> Flow<StoreResponse<T>>.filterForResult(): Flow<StoreResponse<T>> = this
    .filterNot { it is StoreResponse.Loading || it is StoreResponse.NoNewData }
