/*
 * Maps each NetworkResponse variant to a Throwable: null for Success, a new Throwable carrying the
 * server message, otherwise the stored exception.
 */
@file:JvmName("NetworkRequestKt")

package co.dorbetor.domain

fun <T> NetworkResponse<T>.getError(): Throwable? {
    return when (this) {
        is NetworkResponse.Success -> null
        is NetworkResponse.ServerError -> Throwable(message = this.error.message)
        is NetworkResponse.NetworkError -> this.exception
        is NetworkResponse.GenericError -> this.exception
    }
}
