/*
 * Defines the one-off effects a linking screen's view can be told to perform: progress, toasts,
 * error dialogs, keyboard dismissal and input field reconfiguration. Every subclass carries only
 * the data the view needs and shares the ViewStateEffect marker type.
 */
package co.dorbetor.dorbetor.ui.link

import android.text.InputFilter
import androidx.annotation.StringRes
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.ViewStateEffect
import co.dorbetor.data.entities.linking.UserEntryType
import java.util.UUID

sealed class LinkViewStateEffect : ViewStateEffect {
    data class ShowProgress(
        @StringRes val message: Int = -1
    ) : LinkViewStateEffect()

    object HideProgress : LinkViewStateEffect()

    data class ToastMessage(
        @StringRes val messageRes: Int
    ) : LinkViewStateEffect()

    data class ShowErrorWithOk(val body: ErrorBody) : LinkViewStateEffect()

    object DismissKeyboard : LinkViewStateEffect()

    data class ShowErrorWithRetry(
        val message: String,
        val retryLabel: String? = null,
        val onRetry: () -> Unit,
        val onCancel: (() -> Unit)? = null
    ) : LinkViewStateEffect()

    data class UpdateInputMethod(
        val id: String = UUID.randomUUID().toString(),
        val entryType: UserEntryType,
        val inputType: Int = -1,
        val inputFilters: Array<InputFilter> = emptyArray(),
        val title: String = "",
        @StringRes val hint: Int = R.string.emptyMessage,
        @StringRes val helperTextStringRes: Int = R.string.emptyMessage
    ) : LinkViewStateEffect() {
        /**
         * Only inputType, the filters' contents and helperTextStringRes decide equality, so the
         * array is compared by contentEquals, not by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UpdateInputMethod

            if (inputType != other.inputType) return false
            if (!inputFilters.contentEquals(other.inputFilters)) return false
            if (helperTextStringRes != other.helperTextStringRes) return false

            return true
        }

        /**
         * Hashes the same three fields as equals. With inputType 1, no filters (content hash 1)
         * and helper id h: (31*1+1)*31+h = 992+h.
         */
        override fun hashCode(): Int {
            var result = inputType
            result = 31 * result + inputFilters.contentHashCode()
            result = 31 * result + helperTextStringRes
            return result
        }
    }
}
