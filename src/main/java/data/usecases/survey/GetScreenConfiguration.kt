/*
 * Wraps the repository's screen-configuration lookup for an organization in a flow of load states:
 * in progress, then success, or failure if the flow throws.
 */
package data.usecases.survey

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.screening.ScreenConfiguration
import data.repository.survey.SurveyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class GetScreenConfiguration(private val repository: SurveyRepository) {

    operator fun invoke(organizationUid: String): Flow<Lce<ScreenConfiguration>> =

        callbackFlow<Lce<ScreenConfiguration>> {

            // Sent first so collectors can show a loading state before the repository call
            // finishes.
            trySend(Lce.InProgress)

            val resultDeferred = async {
                repository.getScreenConfiguration(organizationUid)
            }
            trySend(Lce.Success(resultDeferred.await()))
            // Closing the channel ends the flow after the single result, so awaitClose returns at
            // once.
            close()
            awaitClose { }

        }
            .catch {
                emit(Lce.Failure(it))
            }
            .flowOn(Dispatchers.Main)
}
