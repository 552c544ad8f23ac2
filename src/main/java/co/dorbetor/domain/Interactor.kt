/*
 * Wraps a subclass's doWork in a cold Flow of status events: each collection emits InvokeStarted,
 * runs doWork under a timeout, then emits InvokeSuccess. Any thrown error, a timeout included,
 * becomes InvokeError. executeSync runs doWork directly, with no statuses or timeout.
 */
package co.dorbetor.domain

import co.dorbetor.base.InvokeStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

abstract class Interactor<in P> {
    suspend operator fun invoke(
        params: P,
        timeoutMs: Long = defaultTimeoutMs
    ): Flow<InvokeStatus> {
        return flow<InvokeStatus> {
            withTimeout(timeoutMs) {
                emit(InvokeStatus.InvokeStarted)
                doWork(params)
                emit(InvokeStatus.InvokeSuccess)
            }
        }.catch { throwable ->
            emit(InvokeStatus.InvokeError(throwable))
        }
    }

    suspend fun executeSync(params: P) {
        doWork(params)
    }

    /**
     * Override this to set the code to be executed.
     */
    protected abstract suspend fun doWork(params: P)

    companion object {
        // Five minutes, i.e. 300000 ms.
        private val defaultTimeoutMs = TimeUnit.MINUTES.toMillis(5)
    }
}
