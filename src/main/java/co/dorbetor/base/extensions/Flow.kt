/*
 * Adds flow helpers: a one-shot delayed emission, and combine overloads for seven and nine flows,
 * since the coroutines library offers typed combine only up to five.
 */
package co.dorbetor.base.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Emits [value] once, after [timeMillis].
 */
fun <T> delayFlow(timeMillis: Long, value: T): Flow<T> = flow {
    // The delay suspends the collector, so nothing is emitted until timeMillis has passed;
    // cancelling collection before then emits nothing.
    delay(timeMillis)
    emit(value)
}

/**
 * Delegates to the list-based combine. Each new value re-runs transform with the latest value of
 * every flow, and nothing is emitted until all seven have emitted once. Values arrive in list
 * order, so flow1 maps to args[0].
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> = combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7)) { args: Array<Any?> ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6,
        args[6] as T7
    )
}

/**
 * Works like the seven-flow version with nine sources; each unchecked cast holds because args[i]
 * comes from flow i+1.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R
): Flow<R> = combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9)) { args: Array<Any?> ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6,
        args[6] as T7,
        args[7] as T8,
        args[8] as T9
    )
}
