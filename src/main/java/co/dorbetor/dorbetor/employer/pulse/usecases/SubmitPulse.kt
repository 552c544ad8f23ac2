/*
 * Wraps one repository pulse submission in a flow that emits InProgress, then either the result or
 * the thrown error as Lce states.
 */
package co.dorbetor.dorbetor.employer.pulse.usecases

import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository
import co.dorbetor.dorbetor.employer.pulse.repository.PulseResult
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.pulse.CollatedPulse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * @see PulseRepository.submitPulse
 * */
class SubmitPulse @Inject constructor(
    private val repository: PulseRepository
) {

    /**
     * An exception from submitPulse skips Success and is emitted as Lce.Failure by the catch
     * below.
     */
    operator fun invoke(pulseReport: CollatedPulse): Flow<Lce<PulseResult>> = callbackFlow {
        trySend(Lce.InProgress)

        val deferred = async {
            repository.submitPulse(pulseReport)
        }

        // await suspends until submitPulse returns, so Success always follows InProgress.
        trySend(Lce.Success(deferred.await()))
        close()

        // callbackFlow throws if its block ends without awaitClose.
        awaitClose { }
    }
        .catch { e ->
            emit(Lce.Failure(e))
        }
        .flowOn(Dispatchers.Main)

}
