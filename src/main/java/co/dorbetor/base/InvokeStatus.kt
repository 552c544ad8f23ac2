/*
 * The same states for calls with no result value: started, success or error.
 */
package co.dorbetor.base

sealed class InvokeStatus {
    object InvokeStarted : InvokeStatus()
    object InvokeSuccess : InvokeStatus()
    data class InvokeError(val throwable: Throwable) : InvokeStatus()
}
