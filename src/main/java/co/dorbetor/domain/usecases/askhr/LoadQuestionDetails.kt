/*
 * Use case that loads one question by uid from AskHrRepository, running the call on the io
 * dispatcher and returning the repository's Result unchanged.
 */
package co.dorbetor.domain.usecases.askhr

import co.dorbetor.base.Result
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.repositories.askhr.AskHrRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadQuestionDetails @Inject constructor(private val repository: AskHrRepository,
                                              private val dispatchers: AppCoroutineDispatchers) {

    suspend operator fun invoke(questionUid: String): Result<Question> =
        withContext(dispatchers.io) { repository.loadQuestion(questionUid) }
}
