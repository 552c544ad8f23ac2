/*
 * Models a network call outcome: a success carrying a value, or a generic, server or connectivity
 * failure.
 */
package co.dorbetor.domain

sealed class NetworkResponse<out T> {
    data class Success<out T>(val value: T) : NetworkResponse<T>()
    /**
     * Code defaults to -1 when not given.
     */
    data class GenericError(val exception: Throwable, val code: Int = -1) : NetworkResponse<Nothing>()
    data class ServerError(val error: co.dorbetor.domain.ServerError, val code: Int) : NetworkResponse<Nothing>()
    data class NetworkError(val exception: Throwable) : NetworkResponse<Nothing>()
}
