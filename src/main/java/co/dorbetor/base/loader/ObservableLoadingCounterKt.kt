package co.dorbetor.base.loader

import co.dorbetor.base.InvokeResultStatus
import co.dorbetor.base.InvokeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.singleOrNull

/**
 * Sets [this] [Flow]s collector. Increments [counter] when [this] starts and decrements it when [this] completes
 *
 * @param counter The [ObservableLoadingCounter] to increment/decrement
 */
suspend fun Flow<InvokeStatus>.collectInto(counter: ObservableLoadingCounter) {
    // onCompletion runs on normal end, error or cancellation, so each start is matched by one
    // removal.
    onStart { counter.addLoader() }
        .onCompletion { counter.removeLoader() }
        .collect()
}

/**
 * Sets [this] [Flow]s collector
 *
 * @param onStart A callback to be invoked when the [Flow] has started execution
 * @param onComplete A callback to be invoked for every status other than [InvokeStatus.InvokeStarted],
 * with the error of an [InvokeStatus.InvokeError] or null otherwise
 */
suspend fun Flow<InvokeStatus>.collectInto(
    onStart: () -> Unit,
    onComplete: (Throwable?) -> Unit
) {
    // onComplete may run several times, once per status after InvokeStarted.
    onStart { onStart() }.filterNot { it is InvokeStatus.InvokeStarted }.collect { status ->
        if (status is InvokeStatus.InvokeError) onComplete(status.throwable) else onComplete(null)
    }
}

/**
 * Sets [this] [Flow]s collector. Returns the single successful result of [this], or null if there is none or more than one
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R> Flow<InvokeResultStatus<*>>.awaitResult(): R? =
    filter { result: InvokeResultStatus<*> ->
        val status = when (result) {
            InvokeResultStatus.InvokeStarted -> result
            is InvokeResultStatus.InvokeSuccess<*> -> {
                try {
                    // Reading the result may throw, which turns the status into an error
                    result.result
                    result
                } catch (ex: Exception) {
                    // This error only makes the filter drop the status; the exception is never
                    // rethrown.
                    InvokeResultStatus.InvokeError(ex)
                }
            }
            is InvokeResultStatus.InvokeError -> result
        }
        // singleOrNull yields null for zero or several successes; errors are dropped silently.
        status is InvokeResultStatus.InvokeSuccess<*>
    }.map { (it as InvokeResultStatus.InvokeSuccess<*>).result as R }
        .singleOrNull()

/**
 * Sets [this] [Flow]s collector. Uses the result of [this] to increment/decrement [loader]
 */
@Suppress("UNCHECKED_CAST")
fun <R> Flow<InvokeResultStatus<*>>.awaitResult(loader: ObservableLoadingCounter): Flow<R> =
    filter { result: InvokeResultStatus<*> ->
        val status = when (result) {
            // The counter rises once per InvokeStarted and falls once per success or error, so it
            // balances only when each start gets exactly one terminal status.
            InvokeResultStatus.InvokeStarted -> {
                loader.addLoader()
                result
            }
            is InvokeResultStatus.InvokeSuccess<*> -> {
                // Decrement before reading the result, so a result that throws still releases its
                // loader.
                loader.removeLoader()
                try {
                    // Reading the result may throw, which turns the status into an error
                    result.result
                    result
                } catch (ex: Exception) {
                    InvokeResultStatus.InvokeError(ex)
                }
            }
            is InvokeResultStatus.InvokeError -> {
                loader.removeLoader()
                result
            }
        }
        status is InvokeResultStatus.InvokeSuccess<*>
    }.map { (it as InvokeResultStatus.InvokeSuccess<*>).result as R }
