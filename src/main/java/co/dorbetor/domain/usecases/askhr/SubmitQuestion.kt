/*
 * Wraps one repository submission as a flow of loading states: InProgress, then Success with the
 * returned question, then completion. Exceptions become a Failure emission through catch, and
 * flowOn runs the producer on the io dispatcher.
 */
package co.dorbetor.domain.usecases.askhr

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.repositories.askhr.AskHrRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SubmitQuestion @Inject constructor(
  private val repository: AskHrRepository,
  private val dispatchers: AppCoroutineDispatchers
) {

  suspend operator fun invoke(
    organizationUid: String,
    content: String
  ): Flow<Lce<Question>> {
    return callbackFlow {
      trySend(Lce.InProgress)
      val questionDeferred = async { repository.submit(organizationUid, content) }
      // If submit throws, await rethrows here and the catch below emits Failure in place of
      // Success.
      trySend(Lce.Success(questionDeferred.await()))
      close()
      awaitClose { }
    }
      .catch { exception -> emit(Lce.Failure(exception)) }
      .flowOn(dispatchers.io)
  }

}
