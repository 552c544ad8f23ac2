/*
 * Fragment where the user types a question for the organization passed in the arguments and
 * submits it through the view model. A text watcher keeps the send button in step with the input.
 * Progress, toast and error-with-retry side effects are drawn here, and any other effect goes to
 * the base class. The home button is sent to the view model as NavigateUp. State renders do
 * nothing on this screen.
 */
package co.dorbetor.ask.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import co.dorbetor.ask.AskHrViewEffect
import co.dorbetor.ask.AskHrViewEvent
import co.dorbetor.ask.AskHrViewModel
import co.dorbetor.ask.AskHrViewState
import co.dorbetor.ask.R

import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AskQuestionFragment : Hilt_AskQuestionFragment() {
    private lateinit var selectedUid: String
    private var progress: ProgressBar? = null
    private var send: MaterialButton? = null
    private var question: TextInputEditText? = null

    override val layoutResId = R.layout.fragment_ask_question

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "orgUid" argument becomes an empty string, so the field is always assigned
        // before send can be pressed.
        selectedUid = arguments?.getString("orgUid") ?: ""
        question = view.findViewById<TextInputEditText>(R.id.question).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(text: Editable?) {
                    // Whitespace-only input such as "   " trims to empty and disables send; "hi "
                    // enables it.
                    send?.isEnabled = (text.toString().trim().isNotEmpty())
                }
            })
        }

        send = view.findViewById<MaterialButton>(R.id.send).apply {
            setOnClickListener {
                // Sends the trimmed text, so surrounding spaces never reach the view model.
                viewModel.process(AskHrViewEvent.SubmitQuestion(selectedUid, question?.text.toString().trim()))
            }
        }
    }

    override fun handleSideEffect(effect: AskHrViewEffect) {
        // The view is looked up again on each effect, so an effect that arrives with no view
        // leaves progress null and the visibility changes do nothing.
        progress = view?.findViewById(R.id.progress)
        when(effect) {
            is AskHrViewEffect.HideProgress -> progress?.visibility = View.GONE
            is AskHrViewEffect.ShowProgress -> progress?.visibility = View.VISIBLE
            is AskHrViewEffect.ShowToast -> showMessage(effect.message)
            is AskHrViewEffect.ShowErrorWithRetry -> requireContext().apply {
                // Retry and cancel handlers come from the effect itself, so this fragment does not
                // decide what retrying does.
                showErrorRetryDialog(
                    message = effect.message,
                    retryLabel = effect.retryLabel,
                    onRetry = effect.onRetry,
                    onCancel = effect.onCancel
                )
            }
            else -> super.handleSideEffect(effect)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the home press, so navigation is left to the view model instead
        // of the default handling.
        return if (item.itemId == android.R.id.home) {
            viewModel.process(AskHrViewEvent.NavigateUp)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun renderState(viewState: AskHrViewState) {
    }
}
