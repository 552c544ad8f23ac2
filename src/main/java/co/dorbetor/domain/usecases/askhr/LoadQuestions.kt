package co.dorbetor.domain.usecases.askhr

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.askhr.QuestionList
import co.dorbetor.data.repositories.askhr.AskHrRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class LoadQuestions @Inject constructor(private val repository: AskHrRepository,
                                        private val dispatchers: AppCoroutineDispatchers) {

    /**
     * Emits InProgress, then Success with the loaded list; if loading throws, catch emits Failure
     * instead, so collectors see InProgress followed by Failure.
     */
    suspend operator fun invoke(): Flow<Lce<QuestionList>> = callbackFlow {
        trySend(Lce.InProgress)

        // flowOn applies upstream, so this block and the repository call run on dispatchers.io.
        val result = async { repository.loadQuestions() }

        // Send the results of the async into the Flow
        trySend(Lce.Success(result.await()))

        // Close the Flow so collect { } stops waiting
        close()

        // Suspend until the Flow is closed or cancelled
        awaitClose { }
    }.catch { exception ->
        emit(Lce.Failure(exception))
    }.flowOn(dispatchers.io)
}
