/*
 * Groups the IO, computation and main coroutine dispatchers into one passable value.
 */
package co.dorbetor.base.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

data class AppCoroutineDispatchers(

    val io: CoroutineDispatcher,

    val computation: CoroutineDispatcher,

    val main: CoroutineDispatcher

)
