package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Returns the number of open questions.
 */
class GetOpenQuestions @Inject constructor(private val repository: ProfileRepository) {
    /**
     * Returns a count from the repository, not a list of questions.
     */
    operator fun invoke(): Int = repository.getOpenQuestions()
}
