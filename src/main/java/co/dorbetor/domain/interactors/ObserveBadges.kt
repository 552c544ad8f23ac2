/*
 * Streams the cached badge list from the Store and turns each Badge into a BadgeDisplay, emitting
 * again whenever the Store emits.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.extensions.filterForResult
import co.dorbetor.data.mappers.BadgeMapper
import co.dorbetor.data.resultentities.BadgeDisplay
import co.dorbetor.domain.SubjectInteractor
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ObserveBadges @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val store: Store<Unit, List<Badge>>,
    private val mapper: BadgeMapper
) : SubjectInteractor<Unit, List<BadgeDisplay>>() {

    override fun createObservable(params: Unit): Flow<List<BadgeDisplay>> {
        // With refresh = false the request reads cached data without forcing a network refresh. A
        // response with no data becomes an empty list. The mapping steps above flowOn run on the
        // computation dispatcher.
        return store.stream(StoreRequest.cached(params, refresh = false))
            .filterForResult()
            .map { it.dataOrNull() ?: emptyList() }
            .map { list -> list.map { mapper.map(it) } }
            .flowOn(dispatchers.computation)
    }
}
