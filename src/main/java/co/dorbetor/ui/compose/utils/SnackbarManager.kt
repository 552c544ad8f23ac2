package co.dorbetor.ui.compose.utils

import co.dorbetor.base.extensions.delayFlow
import co.dorbetor.ui.compose.common.UiError
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

class SnackbarManager @Inject constructor() {

    /**
     * Holds at most three queued errors; a fourth drops the oldest, so addError never suspends.
     */
    private val pendingErrors = Channel<UiError>(
        capacity = 3,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Rendezvous, so removeCurrentError only delivers while errors is waiting on it, which is only
     * while an error is shown.
     */
    internal val removeErrorSignal = Channel<Unit>(capacity = Channel.RENDEZVOUS)

    // Emits each pending error, then null once it is removed or after 10 seconds.
    val errors: Flow<UiError?> = flow {
        emit(null)
        pendingErrors.receiveAsFlow().collect { error ->
            emit(error)
            merge(
                delayFlow(10.seconds.inWholeMilliseconds, Unit),
                removeErrorSignal.receiveAsFlow(),
            ).firstOrNull()
            emit(null)
        }
    }

    suspend fun addError(error: UiError) {
        pendingErrors.send(error)
    }

    /**
     * Only queued errors count; the one currently shown has already been received.
     */
    suspend fun hasError(): Boolean {
        return !pendingErrors.isEmpty
    }

    suspend fun removeCurrentError() {
        removeErrorSignal.trySend(Unit)
    }
}
