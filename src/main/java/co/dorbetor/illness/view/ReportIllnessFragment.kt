/*
 * Runs the illness-report form: user input (presence choice, extra text, reason, employers to
 * notify, submit) goes to ReportingViewModel as events, and the state and one-shot effects it
 * sends back are drawn here. Rendering adds reason radio buttons and employer checkboxes only for
 * uids not yet in their groups, so repeated renders never duplicate rows. The text field is
 * rewritten only when it differs from state, and the submit button follows criteriaMet. Effects
 * toggle progress and in-flight UI, show toasts and retry dialogs, and for a queued submission
 * hand the report to SendIllnessReportWorker, then leave the screen once the user acknowledges.
 */
package co.dorbetor.illness.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.illness.R
import co.dorbetor.illness.data.ReportingUiEmployer
import co.dorbetor.illness.data.ReportingUiReason
import co.dorbetor.illness.view.ReportingViewEffect.HideInFlight
import co.dorbetor.illness.view.ReportingViewEffect.HideKeyboard
import co.dorbetor.illness.view.ReportingViewEffect.HideProgress
import co.dorbetor.illness.view.ReportingViewEffect.QueuedSubmission
import co.dorbetor.illness.view.ReportingViewEffect.ShowErrorWithRetry
import co.dorbetor.illness.view.ReportingViewEffect.ShowInFlight
import co.dorbetor.illness.view.ReportingViewEffect.ShowProgress
import co.dorbetor.illness.view.ReportingViewEffect.ToastMessage
import co.dorbetor.illness.view.ReportingViewEvent.Load
import co.dorbetor.illness.view.ReportingViewEvent.OnEmployerToNotifySelected
import co.dorbetor.illness.view.ReportingViewEvent.OnExtraInfoChanged
import co.dorbetor.illness.view.ReportingViewEvent.OnPresenceSelected
import co.dorbetor.illness.view.ReportingViewEvent.OnReasonSelected
import co.dorbetor.illness.view.ReportingViewEvent.Send
import co.dorbetor.illness.work.SendIllnessReportWorker
import com.dorbetor.dorbetor.ui.hasView
import com.dorbetor.dorbetor.ui.showErrorDialog
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText

class ReportIllnessFragment: CTGFragment<
        ReportingViewState,
        ReportingViewEvent,
        ReportingViewEffect,
        ReportingViewModel>() {

    override val layoutResId: Int
        get() = R.layout.fragment_report_illness

    /**
     * Scoped to the activity, so every fragment of that activity gets the same dispatcher; it is
     * passed into the view model factory below.
     */
    private val navigationDispatcher by activityViewModels<NavigationDispatcher>()

    /**
     * Built through a factory because the view model needs the dispatcher as a constructor
     * argument.
     */
    override val viewModel by viewModels<ReportingViewModel>(factoryProducer = {
        ReportingViewModelFactory(navigationDispatcher)
    })

    /**
     * Pans the window instead of resizing it when the soft keyboard opens.
     */
    override val updateWindowMode = { WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presence is taken from the checked button's label through asBoolean, so a button
        // labelled "Yes" sends true and any other label sends false.
        requireView().findViewById<RadioGroup>(R.id.employer_choice).setOnCheckedChangeListener { group, id ->
            val btn = group.findViewById<RadioButton>(id)
            viewModel.process(OnPresenceSelected(btn.text.toString().asBoolean()))
        }
        // afterTextChanged also fires when renderState calls setText; the inequality check in
        // renderState keeps that from bouncing the same text back and forth.
        requireView().findViewById<TextView>(R.id.entry).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.process(
                    OnExtraInfoChanged(
                        s.toString()
                    )
                )
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireView().findViewById<MaterialButton>(R.id.submit).setOnClickListener { viewModel.process(Send) }
        // Load is sent only after all listeners are attached, so the first state arrives into a
        // fully wired view.
        viewModel.process(Load)
    }

    override fun handleSideEffect(effect: ReportingViewEffect) {
        // Object effects are matched by equality and data-carrying effects by type.
        when {
            effect == ShowProgress -> showProgress()
            effect == HideProgress -> hideProgress()
            effect == HideKeyboard -> hideKeyboard()
            effect == ShowInFlight -> {
                // Disables submit and shows the in-flight indicator so a second send cannot start
                // while one is running.
                requireView().findViewById<MaterialButton>(R.id.submit).isEnabled = false
                requireView().findViewById<View>(R.id.inflight).visibility = View.VISIBLE
            }
            effect == HideInFlight -> {
                requireView().findViewById<MaterialButton>(R.id.submit).isEnabled = true
                requireView().findViewById<View>(R.id.inflight).visibility = View.GONE
            }
            effect is ToastMessage -> {
                Toast.makeText(requireContext(), effect.messageRes, Toast.LENGTH_SHORT).show()
            }
            effect is ShowErrorWithRetry -> requireContext().showErrorRetryDialog(
                message = effect.message,
                retryLabel = effect.retryLabel,
                onRetry = effect.onRetry,
                onCancel = effect.onCancel
            )
            // Device is offline: the report is queued with the worker first, then a dialog
            // explains it, and acknowledging it navigates up out of this screen.
            effect is QueuedSubmission -> {
                SendIllnessReportWorker.send(
                    requireContext(),
                    effect.report
                )
                requireContext().showErrorDialog(
                    title = getString(R.string.device_offline),
                    message = getString(R.string.report_queued),
                    onAcknowledged = { findNavController().navigateUp() }
                )

            }
        }
    }

    override fun renderState(viewState: ReportingViewState) {
        updateReasons(
            reasons = viewState.reasons
        )
        updateNotifyTargets(
            targets = viewState.employers
        )
        // Setting text only on a difference avoids resetting the cursor while the user types and
        // avoids re-triggering the text watcher with identical text.
        if(requireView().findViewById<TextInputEditText>(R.id.entry).text.toString() != viewState.extraInfo) {
            requireView().findViewById<TextInputEditText>(R.id.entry).setText(
                viewState.extraInfo
            )
        }
        // Submit is enabled purely from state, so any render overrides the earlier in-flight
        // toggle.
        requireView().findViewById<MaterialButton>(R.id.submit).isEnabled = viewState.criteriaMet
    }

    /**
     * Only adds buttons: each reason is looked up by uid and a radio button is created just when
     * none exists, whose click sends that uid as the selected reason.
     */
    private fun updateReasons(reasons: List<ReportingUiReason>) {
        reasons
            .forEach {
                if (!requireView().findViewById<ViewGroup>(R.id.reason_choice).hasView(it.uid)) {
                    requireView().findViewById<RadioGroup>(R.id.reason_choice).addView(
                        it.toRadioButton(
                            requireContext()
                        ) { uid -> viewModel.process(OnReasonSelected(uid)) }
                    )
                }
            }
    }

    private fun updateNotifyTargets(targets: List<ReportingUiEmployer>) {
        // The destination section appears only for two or more employers; with zero or one it is
        // hidden.
        requireView().findViewById<View>(R.id.destination).visibility = if(targets.size > 1) View.VISIBLE else View.GONE
        // Existing checkboxes are updated in place, new employers get a checkbox whose toggle
        // sends uid and checked state.
        targets.forEach { employer ->
            if(requireView().findViewById<ViewGroup>(R.id.notify_choices).hasView(employer.uid)) {
                // The matching checkbox is found by its tag equal to the employer uid.
                requireView().findViewById<ViewGroup>(R.id.notify_choices).children
                    .first { it.tag == employer.uid }
                    .run {
                        (this as MaterialCheckBox).isEnabled = employer.enabled
                        // A disabled employer is also unchecked, so it cannot stay selected while
                        // it can no longer be changed.
                        if (!employer.enabled) isChecked = false
                    }
            } else {
                requireView().findViewById<LinearLayout>(R.id.notify_choices).addView(
                    employer.toCheckBox(
                        requireContext()
                    ) { uid, checked -> viewModel.process(OnEmployerToNotifySelected(uid, checked)) }
                )
            }
        }
    }

}
