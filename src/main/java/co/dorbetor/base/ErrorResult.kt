/*
 * Failure case of Result, carrying the throwable that caused it.
 */
package co.dorbetor.base

data class ErrorResult<T>(val throwable: Throwable) : Result<T>()
