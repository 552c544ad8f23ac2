/*
 * Gives fragments the same loader and alert helpers. Loader calls go to the inherited progress
 * display. Alerts are forwarded to the host BaseActivity, so they share its single current dialog
 * and its replace-on-show behaviour.
 */
package co.dorbetor.dorbetor.architecture

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.CTGBaseFragment

@Deprecated(message = "Replace use with CTGFragment")
abstract class BaseFragment : CTGBaseFragment() {

    open fun showLoaderIndicator(message: String = "") {
        showProgress()
    }

    open fun closeLoaderIndicator() {
        hideProgress()
    }

    /**
     * The default onDismiss finishes the host activity, which matches the activity's own default.
     */
    fun showErrorAlert(
        title: String = getString(R.string.error),
        message: String,
        onDismiss: () -> Unit = { activity?.finish() }
    ) {
        // The as? cast gives null when the fragment has no activity or the host is not a
        // BaseActivity, and then no alert is shown.
        val baseActivity = activity as? BaseActivity
        baseActivity?.showErrorAlert(title, message, onDismiss)
    }

    fun showRetryAlert(
        message: String,
        retryLabel: String? = null,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        val baseActivity = activity as? BaseActivity
        baseActivity?.showRetryAlert(message, retryLabel, onRetry, onCancel)
    }

    fun showRetryAlert(
        messageId: Int,
        retryLabel: Int? = null,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        val baseActivity = activity as? BaseActivity
        baseActivity?.showRetryAlert(messageId, retryLabel, onRetry, onCancel)
    }
}
