/*
 * Runs doWork directly via executeSync, or as a cold Flow emitting one result per collection.
 */
package co.dorbetor.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class ResultInteractor<P, R> {

    operator fun invoke(params: P): Flow<R> = flow { emit(doWork(params)) }

    suspend fun executeSync(params: P): R = doWork(params)

    protected abstract suspend fun doWork(params: P): R
}
