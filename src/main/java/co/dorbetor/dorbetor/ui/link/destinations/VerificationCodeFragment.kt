/*
 * Drives the code-entry step of the link flow, where the user types a verification code and
 * submits it to the shared link view model. After the view is created, it waits briefly and then
 * asks the view model to set up code entry. The view model's answers come back as effects, which
 * the fragment turns into screen changes: alerts, toasts, the input type and hint of the code
 * field, and switching between the confirm button and a progress indicator. Typing turns the
 * confirm button on or off, and a click sends the entered text back as a verification event.
 */
package co.dorbetor.dorbetor.ui.link.destinations

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.ui.link.BaseLinkDestinationFragment
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect
import co.dorbetor.dorbetor.ui.link.LinkViewStateEvent
import co.dorbetor.data.entities.linking.UserEntryType

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.delay

class VerificationCodeFragment : BaseLinkDestinationFragment() {
    override val layoutResId: Int = R.layout.fragment_link_verification_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // short delay before asking the view model to set up code entry
        lifecycleScope.launchWhenCreated {
            // The coroutine belongs to the fragment's lifecycleScope, so the 150 ms wait and the
            // setup event after it are dropped if that scope is cancelled first.
            delay(150)
            viewModel.process(LinkViewStateEvent.SetupCodeEntry)
        }
        // The effects are observed with viewLifecycleOwner, which ties the handlers below, all of
        // which use requireView, to the view's lifecycle rather than the fragment's.
        viewModel.effects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is LinkViewStateEffect.ToastMessage -> {
                    val message = getString(effect.messageRes)
                    showMessage(message)
                }
                LinkViewStateEffect.DismissKeyboard -> {
                    hideKeyboard()
                }
                is LinkViewStateEffect.ShowErrorWithOk -> {
                    // A messageRes of -1 means there is no string resource, so the branch falls
                    // back to the plain body.message at the end.
                    if (effect.body.messageRes != -1) {
                        if (effect.body.formattedArgs.isNotEmpty()) {
                            // The list of arguments is spread into getString's varargs, so a
                            // resource with two placeholders needs a list with two entries.
                            val message = getString(effect.body.messageRes, *effect.body.formattedArgs.toTypedArray())
                            showErrorAlert(message = message) {}
                        } else {
                            val message = getString(effect.body.messageRes)
                            showErrorAlert(message = message) {}
                        }
                    } else {
                        showErrorAlert(message = effect.body.message) {}
                    }

                }
                is LinkViewStateEffect.ShowErrorWithRetry -> {
                    showRetryAlert(
                        message = effect.message,
                        retryLabel = effect.retryLabel,
                        onRetry = effect.onRetry,
                        onCancel = effect.onCancel
                    )
                }
                is LinkViewStateEffect.UpdateInputMethod -> {
                    // Input type and filters come from the effect, which lets the view model give
                    // the same field different keyboards and length limits for each entry type.
                    requireView().findViewById<TextInputEditText>(R.id.codeEntry).apply {
                        inputType = effect.inputType
                        filters = effect.inputFilters
                    }
                    requireView().findViewById<TextInputLayout>(R.id.textInputLayout).apply {
                        helperText = getString(effect.helperTextStringRes)
                    }
                    // Focus is requested only after the field has been set up, so the keyboard
                    // opens with the new input type.
                    requireView().findViewById<TextInputEditText>(R.id.codeEntry).apply {
                        requestFocus()
                    }
                    // Only phone and email change the header text; any other entry type keeps the
                    // text the header already has.
                    if (effect.entryType == UserEntryType.phone) {
                        requireView().findViewById<MaterialTextView>(R.id.info).setText(R.string.codeEntryHeaderInfoPhone)
                    } else if (effect.entryType == UserEntryType.email) {
                        requireView().findViewById<MaterialTextView>(R.id.info).setText(R.string.codeEntryHeaderInfoEmail)
                    }
                }
                is LinkViewStateEffect.ShowProgress -> {
                    // ShowProgress and HideProgress swap which of confirm and progress is visible,
                    // so there can be no second submission while a request is in progress.
                    requireView().findViewById<View>(R.id.confirm).visibility = View.GONE
                    requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
                }
                is LinkViewStateEffect.HideProgress -> {
                    requireView().findViewById<View>(R.id.confirm).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<TextView>(R.id.codeEntry).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<MaterialButton>(R.id.confirm).apply {
                    // Any non-empty text turns the button on, including spaces alone; clearing the
                    // field turns it off again.
                    isEnabled = s.toString().isNotEmpty()
                }
            }
        })
        requireView().findViewById<MaterialButton>(R.id.confirm).setOnClickListener {
            // The raw text of the field is sent without trimming, so any checking of the code
            // happens in the view model.
            viewModel.process(LinkViewStateEvent.VerifyCodeEntered(requireView().findViewById<TextInputEditText>(R.id.codeEntry).text.toString()))
        }
    }
}
