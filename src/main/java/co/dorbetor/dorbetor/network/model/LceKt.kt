/*
 * Turns a suspending call into a flow that emits InProgress, then Success with its result; an
 * exception from the call is caught by catch and emitted as Failure instead.
 */
@file:JvmName("LceKt")

package co.dorbetor.dorbetor.network.model

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

inline fun <S> lce(crossinline f: suspend () -> S): Flow<Lce<S>> =
    callbackFlow {
        trySend(Lce.InProgress)

        val result = async { f() }
        trySend(Lce.Success(result.await()))

        close()
        awaitClose { }
    }
        .catch {
            emit(Lce.Failure(it))
        }
