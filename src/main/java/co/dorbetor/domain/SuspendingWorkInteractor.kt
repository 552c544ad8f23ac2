/*
 * Turns SubjectInteractor into one-shot work: each collected params value runs doWork and emits
 * its single result, and newer params cancel unfinished runs.
 */
package co.dorbetor.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class SuspendingWorkInteractor<P : Any, T> : SubjectInteractor<P, T>() {
    override fun createObservable(params: P): Flow<T> = flow { emit(doWork(params)) }
    
    abstract suspend fun doWork(params: P): T
}
