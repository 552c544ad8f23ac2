/*
 * States passed to requestVerificationCode's callback; failure carries a message and an integer
 * code.
 */
package co.dorbetor.data.repositories.linking

sealed class RequestCodeState {
    object InProgress : RequestCodeState()
    object Success : RequestCodeState()

    data class Failure(val message: String, val code: Int) :
        RequestCodeState()
}
