/*
 * Models posting answers as a success carrying a Result, an in-progress marker, or a failure
 * message.
 */
package data.repository.survey.result

import co.dorbetor.data.entities.Result

sealed class PostAnswerState {
    data class Success(val result: Result) : PostAnswerState()
    object InProgress : PostAnswerState()
    data class Failure(val message : String) : PostAnswerState()
}
