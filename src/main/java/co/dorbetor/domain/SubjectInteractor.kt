package co.dorbetor.domain

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest

abstract class SubjectInteractor<P : Any, T> {
 
   /**
    * replay = 1 lets an observer that subscribes late still get the latest params. With
    * DROP_OLDEST, tryEmit never fails and the newest params win.
    */
   private val paramState = MutableSharedFlow<P>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    operator fun invoke(params: P) {
        paramState.tryEmit(params)
    }


    /**
     * Returns the [Flow] of the `UseCase`.
     *
     * This flow will only start collecting after there is at least a
     * one [SubjectInteractor.invoke] call.
     */
    fun observe(): Flow<T> {
        // flatMapLatest cancels the flow for the previous params as soon as new params arrive.
        return paramState.flatMapLatest { createObservable(it) }
    }

    protected abstract fun createObservable(params: P): Flow<T>

}
