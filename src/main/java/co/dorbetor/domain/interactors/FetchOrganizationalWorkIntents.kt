/*
 * Fetches an organization's work intents for one day from the repository on the IO dispatcher and
 * maps each result into an IntentDisplay. Callers pass a Params in which only the day is required.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.toDate
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.mappers.WorkIntentMapper
import co.dorbetor.data.repositories.workintents.WorkIntentRepository
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

/**
 * Interactor to fetch organizational intents
 *
 * Data params include
 *  - day: date associated with the search
 *  - category: category selection
 *  - locationUid: specific location selection
 *  - groupUids: restrict search to specific groups
 *
 */
class FetchOrganizationalWorkIntents @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val repository: WorkIntentRepository,
    private val mapper: WorkIntentMapper
) : SuspendingWorkInteractor<FetchOrganizationalWorkIntents.Params, List<IntentDisplay>>() {

    /**
     * The LocalDate is converted with toDate before the query.
     */
    override suspend fun doWork(params: Params): List<IntentDisplay> {
        // Mapping runs inside the same IO context as the repository call, so neither the query nor
        // the mapping runs on the caller's dispatcher.
        return withContext(dispatchers.io) {
            repository.getIntentsForOrganization(
                params.day.toDate(),
                params.category,
                params.locationUid,
                params.groupUids
            ).map { mapper.map(it) }
        }
    }

    /**
     * With only a day given, the query uses IntentCategory.any, an empty location uid and an empty
     * group list.
     */
    data class Params(
        val day: LocalDate,
        val category: IntentCategory = IntentCategory.any,
        val locationUid: String = "",
        val groupUids: List<String> = emptyList()
    )
}
