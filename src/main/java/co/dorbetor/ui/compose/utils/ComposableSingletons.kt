/*
 * Holds two composable lambdas that emit nothing, kept as shared instances.
 */
package co.dorbetor.ui.compose.utils

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
    }

    val lambda2: @Composable () -> Unit = {
    }

}
