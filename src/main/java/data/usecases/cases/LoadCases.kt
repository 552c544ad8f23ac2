/*
 * Turns a one-shot case load into a flow of progress, then the list or its error, run on the main
 * dispatcher.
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

internal class LoadCases(
    private val repository: CasesRepository
) {
    operator fun invoke(): Flow<Lce<List<Case>>> = callbackFlow {
        trySend(Lce.InProgress)
        // A throw here surfaces at await; the catch below then emits Failure.
        val result = async { repository.loadCases() }
        trySend(Lce.Success(result.await()))
        close()
        // callbackFlow requires this call; after close it returns immediately.
        awaitClose { }
    }.catch { throwable ->
        emit(Lce.Failure(throwable))
    }.flowOn(Dispatchers.Main)
}
