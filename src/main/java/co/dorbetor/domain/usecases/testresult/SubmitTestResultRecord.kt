/*
 * Submits a test result through the repository as a flow that emits InProgress, then Success with
 * the returned submission, or Failure if the submission throws.
 */
package co.dorbetor.domain.usecases.testresult

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.toYearMonthDay
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.tests.TestResultSubmission
import co.dorbetor.data.repositories.testresult.TestResultRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.Date
import javax.inject.Inject

class SubmitTestResultRecord @Inject constructor(
    private val repository: TestResultRepository,
    private val dispatchers: AppCoroutineDispatchers
) {
    suspend operator fun invoke(
        organizationUid: String,
        date: Date,
        additionalInfo: String,
        result: Boolean?,
        vararg uri: String
    ): Flow<Lce<TestResultSubmission>> = callbackFlow<Lce<TestResultSubmission>> {
        trySend(Lce.InProgress)

        // The date is passed on in year-month-day form.
        val submissionDeferred =
            async { repository.submit(organizationUid, date.toYearMonthDay(), additionalInfo, result, *uri) }
        trySend(Lce.Success(submissionDeferred.await()))

        // Closing first lets awaitClose return at once, so the flow completes after its single
        // Success.
        close()
        awaitClose { }
    }.catch {
        // Exceptions from the submission, rethrown by await, become a Failure emission instead of
        // reaching the collector.
        emit(Lce.Failure(it))
    }.flowOn(dispatchers.io)
}
