/*
 * Models a loaded value as in progress, success with data, or failure with a throwable. The base
 * data and exception are null unless the matching case overrides them. map transforms only Success
 * and returns the other cases as they are.
 */
package co.dorbetor.dorbetor.network.model

sealed class Lce<out T> {

    data class Success<out T>(override val data: T) : Lce<T>() {
        override fun <R> map(f: (data: T) -> R): Lce<R> = Success(f(data))
    }

    data class Failure(override val exception: Throwable) : Lce<Nothing>() {
        override fun <R> map(f: (data: Nothing) -> R): Lce<R> = this
    }

    object InProgress : Lce<Nothing>() {
        override fun <R> map(f: (data: Nothing) -> R): Lce<R> = this
    }

    open val data: T? = null
    open val exception: Throwable? = null

    inline fun doOnData(f: (data: T) -> Unit) {
        if (this is Success<T>) {
            f(this.data)
        }
    }

    inline fun doOnFailure(f: (exception: Throwable) -> Unit) {
        if (this is Failure) {
            f(this.exception)
        }
    }

    abstract fun <R> map(f: (data: T) -> R): Lce<R>
}
