/*
 * Runs doWork for the latest parameters pushed through invoke and reports each run as started,
 * success or error statuses. invoke only buffers parameters; observe turns each new value into a
 * fresh run under a five-minute timeout, cancelling any run still in progress.
 */
package co.dorbetor.domain

import co.dorbetor.base.InvokeResultStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeout

abstract class ResultStatusInteractor<P : Any, R : Any> {

    companion object {
        private val defaultTimeoutMs = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Replay of one gives late observers the last parameters, and dropping the oldest on overflow
     * means tryEmit never fails.
     */
    private val paramState = MutableSharedFlow<P>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    protected abstract suspend fun doWork(params: P): R

    private suspend fun createObservable(params: P): Flow<InvokeResultStatus<*>> {
        return flow<InvokeResultStatus<R>> {
            // We first set ourselves to the loading state
            withTimeout(defaultTimeoutMs) {
                emit(InvokeResultStatus.InvokeStarted)
                val result = doWork(params)
                emit(InvokeResultStatus.InvokeSuccess(result))
            }
        }.catch { e ->
            emit(InvokeResultStatus.InvokeError(e))
        }
    }

    operator fun invoke(params: P) {
        paramState.tryEmit(params)
    }

    fun observe(): Flow<InvokeResultStatus<*>> {
        return paramState.transformLatest { emitAll(createObservable(it)) }
    }
}
