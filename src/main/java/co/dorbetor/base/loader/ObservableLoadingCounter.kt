/*
 * Counts loads in flight atomically and mirrors each new count into a state flow, from which
 * observable derives a loading flag.
 */
package co.dorbetor.base.loader

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Counts running loads; [observable] is true while at least one is running.
 */
class ObservableLoadingCounter {
    private val count = AtomicInteger()
    private val loadingState = MutableStateFlow(count.get())

    /**
     * Counts above zero all map to true and repeats are dropped, so only crossing zero changes the
     * flag.
     */
    val observable: Flow<Boolean>
        get() = loadingState.map { it > 0 }.distinctUntilChanged()

    fun addLoader() {
        loadingState.value = count.incrementAndGet()
    }

    fun removeLoader() {
        loadingState.value = count.decrementAndGet()
    }
}
