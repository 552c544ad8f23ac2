/*
 * Wraps a single repository fetch of a case in a Flow of Lce states. It emits InProgress first,
 * then Success with the case, or Failure with the thrown error if the fetch or the flow fails.
 */
package data.usecases.cases

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.reporting.cases.Case

import data.repository.cases.CasesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class GetCase internal constructor(private val repository: CasesRepository) {
    operator fun invoke(personUid: String, caseUid: String): Flow<Lce<Case>> {
        return callbackFlow {
            trySend(Lce.InProgress)
            val case = async { repository.getCase(personUid, caseUid) }.await()
            trySend(Lce.Success(case))
            // Closing after the one result lets awaitClose return, so the flow completes instead
            // of suspending forever.
            close()
            awaitClose { }
        }.catch { t ->
            emit(Lce.Failure(t))
        }.flowOn(Dispatchers.Main)
    }
}
