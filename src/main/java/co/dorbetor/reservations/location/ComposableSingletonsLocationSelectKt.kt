/*
 * Holds one composable lambda, created a single time, that renders EmptyLocations inside a
 * LazyItemScope so the location list can reuse it.
 */
package co.dorbetor.reservations.location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLocationSelectKt {
    // Shared list item shown when there are no locations
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        -985532144,
        false,
        run {
            // The block takes no input, so one instance serves every use.
            val block: @Composable LazyItemScope.() -> Unit = { EmptyLocations() }
            block
        }
    ) as @Composable LazyItemScope.() -> Unit
}
