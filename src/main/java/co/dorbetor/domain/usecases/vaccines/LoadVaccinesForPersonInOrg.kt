/*
 * Loads an organisation's vaccinations from the repository, maps each to a selectable item and
 * emits InProgress, then Success with the list, or Failure if loading or mapping throws, all on
 * the IO dispatcher.
 */
package co.dorbetor.domain.usecases.vaccines

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.mappers.AvailableVaccineToSelectableItem
import co.dorbetor.data.repositories.vaccines.VaccineRepository
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoadVaccinesForPersonInOrg @Inject constructor(
        val repository: VaccineRepository,
        val mapper: AvailableVaccineToSelectableItem,
        private val dispatchers: AppCoroutineDispatchers
) {
    suspend operator fun invoke(orgUid: String): Flow<Lce<List<SelectableEvidenceItem>>> = callbackFlow {
      trySend(Lce.InProgress)
      // An error thrown here cancels the producer and reaches catch, which emits Failure instead
      // of Success.
      val selectableVaccinations = async {
        repository.loadVaccinationsFor(orgUid).map { mapper.map(it) }
      }
      trySend(Lce.Success(selectableVaccinations.await()))
      // Closing after the one result lets awaitClose return at once; callbackFlow needs awaitClose
      // before its block ends.
      close()
      awaitClose { }
    }.catch { error -> emit(Lce.Failure(error)) }.flowOn(dispatchers.io)
}
