/*
 * Lists the one-off effects the date fragment handles: exiting, a message from a string resource,
 * and an error dialog with a retry callback and an optional cancel callback.
 */
package co.dorbetor.testresults.view

import androidx.annotation.StringRes
import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class TestResultViewEffect: ViewStateEffect {
    object Exit: TestResultViewEffect()
    data class ShowToast(@StringRes val message: Int): TestResultViewEffect()
    data class ShowErrorWithRetry(val message: String,
                                  val retryLabel: String,
                                  val onRetry: () -> Unit,
                                  val onCancel: (() -> Unit)? = null): TestResultViewEffect()
}
