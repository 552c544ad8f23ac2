/*
 * Outcomes of checking a communication method: in progress, succeeded, or failed with a message
 * and a code.
 */
package co.dorbetor.data.repositories.linking

sealed class CheckMethodState {
    object InProgress : CheckMethodState()
    object Success : CheckMethodState()

    data class Failure(val message: String, val code: Int) :
        CheckMethodState()
}
