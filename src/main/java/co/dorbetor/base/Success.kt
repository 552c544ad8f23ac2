/*
 * Successful Result wrapping data; get returns it, and responseModified defaults to true.
 */
package co.dorbetor.base

data class Success<out T>(
    val data: T,
    val responseModified: Boolean = true
) : Result<T>() {
    override fun get(): T = data
}
