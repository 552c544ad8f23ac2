/*
 * Marks a case instruction complete via the repository, exposed as a flow of progress, then the
 * returned instruction or the error, run on the IO dispatcher.
 */
package data.usecases.cases

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import data.repository.cases.CasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class MarkInstructionComplete(
    private val repository: CasesRepository
) {
    suspend operator fun invoke(caseUid: String, instruction: CaseInstruction): Flow<Lce<CaseInstruction>> = callbackFlow {
        trySend(Lce.InProgress)
        val result = async { repository.markInstructionsComplete(caseUid, instruction) }
        // The instruction sent is the repository's result, not the argument.
        trySend(Lce.Success(result.await()))
        close()
        // Mandatory for callbackFlow; returns at once after close.
        awaitClose { }
    }.catch { throwable ->
        emit(Lce.Failure(throwable))
    }.flowOn(Dispatchers.IO)
}
