/*
 * States of a value-returning call: started, success carrying the result, or error carrying the
 * throwable.
 */
package co.dorbetor.base

sealed class InvokeResultStatus<out T> {
    object InvokeStarted : InvokeResultStatus<Nothing>()
    data class InvokeSuccess<T>(val result: T) : InvokeResultStatus<T>()
    data class InvokeError(val throwable: Throwable) : InvokeResultStatus<Nothing>()
}
