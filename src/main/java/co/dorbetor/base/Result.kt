package co.dorbetor.base

/**
 * Outcome of a data-source call: [Success] with its data or [ErrorResult] with its failure.
 */
sealed class Result<out T> {

    open fun get(): T? = null

    fun getOrThrow(): T = when (this) {
        is Success -> data
        is ErrorResult -> throw throwable
    }
}
