/*
 * Gives activities shared loading and error-dialog helpers. Loader calls pass straight through to
 * the progress display inherited from CTGActivity. Error and retry requests each build a Material
 * alert that cannot be cancelled. The currentDialog field holds the last alert shown, so each new
 * request dismisses it before replacing it, and at most one of these alerts is on screen. Callers
 * decide what happens after a button press through callbacks, and error alerts finish the activity
 * by default.
 */
package co.dorbetor.dorbetor.architecture

import android.app.Dialog
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.activity.CTGActivity
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.ui.link.ErrorBody
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Deprecated(message = "Replace use with CTGActivity")
abstract class BaseActivity : CTGActivity() {

    /**
     * The last alert built by these helpers; each later alert call replaces it rather than
     * stacking on top of it.
     */
    private var currentDialog: Dialog? = null

    private val dataStore: DataStoreComponent by ComponentLazy(DataStoreComponent::class)

    open fun showLoaderIndicator(message: String = "") {
        showProgress()
    }

    open fun closeLoaderIndicator() {
        hideProgress()
    }

    fun showErrorAlert(body: ErrorBody, onDismiss: () -> Unit = { finish() }) {
        // A positive messageRes is read as a string resource id, and zero or a negative value
        // falls back to the raw text. For example, messageRes 0 with message "Timeout" shows
        // "Timeout".
        if (body.messageRes > 0) {
            showErrorAlert(
                message = getString(body.messageRes),
                onDismiss = onDismiss
            )
        } else {
            showErrorAlert(
                message = body.message,
                onDismiss = onDismiss
            )
        }
    }

    fun showErrorAlert(
        title: String = getString(R.string.error),
        message: String,
        onDismiss: () -> Unit = { finish() }
    ) {
        // Close any earlier helper alert first, so alerts don't pile up on screen.
        currentDialog?.dismiss()
        currentDialog = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton("Ok") { dialog, which ->
                dialog?.dismiss()
                // Runs after the dialog has closed; the default callback, finish(), closes the
                // activity.
                onDismiss()
            }
            .create()
        currentDialog?.show()
    }

    fun showRetryAlert(
        message: String,
        retryLabel: String? = null,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        currentDialog?.dismiss()
        // Because the alert is not cancellable, pressing back or tapping outside does nothing, and
        // only Retry or Cancel closes it.
        currentDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(retryLabel ?: getString(R.string.retry)) { dialog, which ->
                dialog.dismiss()
                onRetry()
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                // With no onCancel given, Cancel only closes the dialog.
                onCancel?.invoke()
            }
            .create()
        currentDialog?.show()
    }

    /**
     * Works like the String version but takes resource ids; a null retryLabel falls back to
     * R.string.retry.
     */
    fun showRetryAlert(
        messageId: Int,
        retryLabel: Int? = null,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        currentDialog?.dismiss()
        currentDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(retryLabel ?: R.string.retry) { dialog, which ->
                dialog.dismiss()
                onRetry()
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                onCancel?.invoke()
            }
            .create()
        currentDialog?.show()
    }

}
