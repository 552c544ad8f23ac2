/*
 * Blocks and restores list scrolling by holding the list's scroll mutex at PreventUserInput
 * priority.
 */
package co.dorbetor.ui.compose.extensions

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

fun LazyListState.disableScrolling(scope: CoroutineScope) {
    scope.launch {
        scroll(scrollPriority = MutatePriority.PreventUserInput) {
            // Suspends until cancelled, so the scroll stays held and user drags cannot start.
            awaitCancellation()
        }
    }
}

fun LazyListState.reenableScrolling(scope: CoroutineScope) {
    scope.launch {
        // This equal-priority scroll cancels the held one, then returns at once, freeing
        // scrolling.
        scroll(scrollPriority = MutatePriority.PreventUserInput) {
        }
    }
}
