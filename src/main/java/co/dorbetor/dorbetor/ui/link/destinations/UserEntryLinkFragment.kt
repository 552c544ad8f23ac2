/*
 * Runs the screen where the user types the phone number or email to link, driven by one-off
 * effects from the viewModel. On view creation it sends SetupUserInput with the fragment
 * arguments, then observes effects that configure the input field, toggle progress, and show
 * toasts or alerts. The confirm button sends the field's current text as ValidateUserInput, and
 * the outcome comes back through the same effects stream.
 */
package co.dorbetor.dorbetor.ui.link.destinations

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import androidx.core.os.bundleOf
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.dorbetor.ui.link.BaseLinkDestinationFragment
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect
import co.dorbetor.dorbetor.ui.link.LinkViewStateEvent
import co.dorbetor.data.entities.linking.UserEntryType
import com.dorbetor.dorbetor.ui.showKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class UserEntryLinkFragment : BaseLinkDestinationFragment() {
    override val layoutResId = R.layout.fragment_link_user_entry

    /**
     * Falls back to an empty Bundle when the fragment has no arguments, so SetupUserInput always
     * gets a non-null Bundle; it is resolved once, on first access.
     */
    private val args: Bundle by lazy {
        arguments ?: bundleOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.process(LinkViewStateEvent.SetupUserInput(args))
        // Uses viewLifecycleOwner so the observer follows the view's lifecycle rather than the
        // fragment's.
        viewModel.effects.observe(viewLifecycleOwner) {
            when (it) {
                is LinkViewStateEffect.ToastMessage -> {
                    showMessage(getString(it.messageRes))
                }
                LinkViewStateEffect.DismissKeyboard -> hideKeyboard()

                is LinkViewStateEffect.ShowErrorWithOk -> {
                    val errorEffect = it
                    // A messageRes of -1 means the body carries a plain message instead of a resource
                    if (errorEffect.body.messageRes != -1) {
                        // When formatting args are present they are spread as varargs into
                        // getString, so a resource with two placeholders and two args has both
                        // filled in; otherwise the resource text is used as is.
                        if (errorEffect.body.formattedArgs.isNotEmpty())
                            showErrorAlert(
                                message =
                                getString(
                                    errorEffect.body.messageRes,
                                    *errorEffect.body.formattedArgs.toTypedArray()
                                )
                            ) { }
                        else
                            showErrorAlert(message = getString(errorEffect.body.messageRes)) { }
                    }
                    else {
                        showErrorAlert(message = errorEffect.body.message) { }
                    }
                }
                is LinkViewStateEffect.ShowErrorWithRetry -> {
                    showRetryAlert(
                        it.message,
                        it.retryLabel,
                        it.onRetry,
                        it.onCancel
                    )
                }

                is LinkViewStateEffect.UpdateInputMethod -> {
                    // Reconfigures the one shared text field for the chosen entry type: hint,
                    // input type, input filters and helper text all come from the effect.
                    view.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                        getString(it.hint)
                    view.findViewById<TextInputEditText>(R.id.editTextEmployeeInfo).inputType =
                        it.inputType
                    view.findViewById<TextInputEditText>(R.id.editTextEmployeeInfo).filters =
                        it.inputFilters
                    view.findViewById<TextInputLayout>(R.id.textInputLayout).helperText =
                        getString(
                            it.helperTextStringRes
                        )
                    requireView().findViewById<TextInputEditText>(R.id.editTextEmployeeInfo).showKeyboard()

                    // Only phone entries get a watcher that formats the digits as a US number
                    // while the user types; the settings above apply to every entry type.
                    if (it.entryType == UserEntryType.phone) {
                        view.findViewById<TextInputEditText>(R.id.editTextEmployeeInfo).addTextChangedListener(
                            PhoneNumberFormattingTextWatcher("US")
                        )
                    }
                }
                is LinkViewStateEffect.ShowProgress -> {
                    // While progress shows, the confirm button is GONE, so it cannot be tapped
                    // again until HideProgress makes it visible.
                    requireView().findViewById<View>(R.id.confirm).visibility = View.GONE
                    requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
                }
                is LinkViewStateEffect.HideProgress -> {
                    requireView().findViewById<View>(R.id.confirm).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                }
            }
        }

        // Reads the field's text at tap time and sends it as is; checking it is left to the
        // viewModel, which answers through the effects handled above.
        view.findViewById<MaterialButton>(R.id.confirm).setOnClickListener {
            viewModel.process(
                LinkViewStateEvent.ValidateUserInput(
                    requireView()
                        .findViewById<TextInputEditText>(R.id.editTextEmployeeInfo).text.toString()
                )
            )
        }
    }
}
