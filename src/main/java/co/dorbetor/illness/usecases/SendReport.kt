/*
 * Turns the repository's callback-based sendReport into a Flow of SendReportState. Each state the
 * callback reports is emitted, and the flow closes after the first Success, Failure or Offline.
 */
package co.dorbetor.illness.usecases

import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.repositories.ReportingRepository
import co.dorbetor.data.repositories.SendReportState
import co.dorbetor.data.repositories.SendReportState.Failure
import co.dorbetor.data.repositories.SendReportState.InProgress
import co.dorbetor.data.repositories.SendReportState.Offline
import co.dorbetor.data.repositories.SendReportState.Success

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SendReport (private val repository: ReportingRepository) {

	operator fun invoke(report: CollatedIllnessReport): Flow<SendReportState> {

		return callbackFlow {

			async {

				repository.sendReport(report) {

					// trySend does not suspend, so it can run inside the callback; if the buffer
					// is full or the channel is closed, the state is dropped.
					this@callbackFlow.trySend(it)

					// Any terminal state ends the flow
					if (it == InProgress) {
						return@sendReport
					} else if (it is Success) {
						this@callbackFlow.close()
					} else if (it is Failure) {
						this@callbackFlow.close()
					} else if (it is Offline) {
						this@callbackFlow.close()
					}

				}
			}
			// Suspends the producer until a terminal state closes the channel or collection is
			// cancelled.
			awaitClose { }
		}
	}
}
