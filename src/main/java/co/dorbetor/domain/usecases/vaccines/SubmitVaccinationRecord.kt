/*
 * Submits one vaccination record through the repository and reports the outcome as a flow of Lce
 * states. Collecting the flow sends InProgress, runs the submission in an async child, then sends
 * Success and closes. Any exception is turned into a Failure item, and the whole upstream runs on
 * the io dispatcher.
 */
package co.dorbetor.domain.usecases.vaccines

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.toYearMonthDay
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.vaccinations.VaccineSubmission
import co.dorbetor.data.repositories.vaccines.VaccineRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SubmitVaccinationRecord @Inject constructor(
    private val repository: VaccineRepository,
    private val dispatchers: AppCoroutineDispatchers,
) {
    suspend operator fun invoke(
        organizationUid: String,
        vaccineUid: String,
        mfgUid: String,
        doses: Int,
        date: Date,
        booster: Boolean,
        additionalInfo: String,
        uri: Array<String>
    ): Flow<Lce<VaccineSubmission>> = callbackFlow<Lce<VaccineSubmission>> {
        // Sent before the repository call starts, so collectors see progress first.
        trySend(Lce.InProgress)
        // If submit throws, the error fails the producer scope and reaches the catch below.
        val submissionDeferred = async {
            return@async repository.submit(
                organizationUid,
                vaccineUid,
                mfgUid,
                doses,
                date.toYearMonthDay(),
                booster,
                additionalInfo,
                uri
            )
        }

        // await suspends until submit returns its result.
        trySend(Lce.Success(submissionDeferred.await()))
        close()
        // callbackFlow requires awaitClose; the channel is already closed, so this returns at
        // once.
        awaitClose { }
    }
        .catch {  emit(Lce.Failure(it)) }
        .flowOn(dispatchers.io)
}
