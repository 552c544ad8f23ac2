/*
 * States passed to verifyCode's callback; failure carries a message plus an integer code.
 */
package co.dorbetor.data.repositories.linking

sealed class VerifyCodeState {
    object InProgress : VerifyCodeState()
    object Success : VerifyCodeState()

    data class Failure(val message: String, val code: Int) :
        VerifyCodeState()
}
