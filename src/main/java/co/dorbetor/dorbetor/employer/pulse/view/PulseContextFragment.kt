/*
 * Collects free-text context for the pulse option chosen on an earlier screen and lets the user
 * submit it through the PulseViewModel, which is shared across the activity. The option passed in
 * the fragment arguments fixes the title, description and accent colour. Each state render updates
 * those labels, adds notify checkboxes for employers it has not shown yet, mirrors extraInfo into
 * the entry field and enables submit from submitAllowed. Typing sends ExtraInfoUpdated and the
 * submit button sends SendPulse. Side effects swap the submit button for a progress view, show
 * toasts, or open a retry dialog.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import co.dorbetor.dorbetor.employer.pulse.R
import co.dorbetor.dorbetor.employer.pulse.models.PulseOption
import co.dorbetor.dorbetor.employer.pulse.models.PulseUiEmployer
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEffect.HideProgress
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEffect.ShowErrorWithRetry
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEffect.ShowProgress
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEffect.ShowToast
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEvent.ExtraInfoUpdated
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEvent.LoadContext
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEvent.SendPulse

import com.dorbetor.dorbetor.ui.hasView
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

class PulseContextFragment :
    CTGFragment<PulseViewState, PulseViewEvent, PulseViewEffect, PulseViewModel>() {

    override val layoutResId: Int = R.layout.fragment_employer_pulse_context

    /**
     * Read from the "option" argument on first use; null when there are no arguments or the key is
     * absent.
     */
    private val selectedOption by lazy {
        arguments?.getParcelable<PulseOption>("option")
    }

    override val viewModel by activityViewModels<PulseViewModel>()
    /**
     * Lambda returning ADJUST_PAN, so the soft keyboard pans the window over the entry field
     * instead of resizing it.
     */
    override val updateWindowMode = { WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setNavigator(findNavController())

        // Sent on every view creation, after the navigator is set.
        viewModel.process(LoadContext)

        requireView().findViewById<TextView>(R.id.entry).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.process(ExtraInfoUpdated(s.toString()))
            }
        })

        requireView().findViewById<MaterialButton>(R.id.submit).setOnClickListener {
            viewModel.process(SendPulse)
        }
    }

    override fun renderState(viewState: PulseViewState) {
        updateOptionLabels()

        updateNotifyTargets(viewState.employers)

        // Setting the text fires afterTextChanged and sends another ExtraInfoUpdated, and it also
        // moves the cursor. Comparing first skips the write when the state already holds what was
        // typed.
        if (requireView().findViewById<TextInputEditText>(R.id.entry).text.toString() != viewState.extraInfo) {
            requireView().findViewById<TextInputEditText>(R.id.entry).setText(viewState.extraInfo)
        }

        requireView().findViewById<MaterialButton>(R.id.submit).isEnabled =
            viewState.submitAllowed
    }

    override fun handleSideEffect(effect: PulseViewEffect) {
        when (effect) {
            // The progress view and the submit button take turns being visible, so the user cannot
            // submit again while progress shows.
            ShowProgress -> {
                requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.submit).visibility = View.GONE
            }
            HideProgress -> {
                requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                requireView().findViewById<View>(R.id.submit).visibility = View.VISIBLE
            }
            is ShowToast -> showMessage(effect.message)
            is ShowErrorWithRetry -> requireContext().showErrorRetryDialog(
                message = effect.message,
                retryLabel = effect.retryLabel,
                onRetry = effect.onRetry,
                onCancel = effect.onCancel
            )
        }
    }

    private fun updateOptionLabels() {
        // Null when no option was passed, in which case the default text colours below are kept.
        val color = selectedOption?.let { ContextCompat.getColor(requireContext(),it.color) }

        requireView().findViewById<MaterialTextView>(R.id.title).text =
            "I'm ${selectedOption?.title}"

        requireView().findViewById<MaterialTextView>(R.id.description).text =
            """"${selectedOption?.descriptor}""""

        if (color != null) {
            requireView().findViewById<MaterialTextView>(R.id.title).setTextColor(color)
            requireView().findViewById<MaterialTextView>(R.id.description).setTextColor(color)
            requireView().findViewById<TextInputLayout>(R.id.outlinedTextField)
                .setBoxStrokeColor(color)
        }
    }

    private fun updateNotifyTargets(targets: List<PulseUiEmployer>) {
        // With zero or one employer the destination section stays hidden, though checkboxes are
        // still added below.
        requireView().findViewById<View>(R.id.destination).visibility =
            if (targets.size <= 1) View.GONE else View.VISIBLE

        // Only add a checkbox for employers that are not shown yet
        targets.forEach {
            // Checked against each employer's uid because renderState runs again on every state,
            // and re-adding would duplicate checkboxes.
            if (!requireView().findViewById<ViewGroup>(R.id.notify_choices).hasView(it.uid)) {
                requireView().findViewById<LinearLayout>(R.id.notify_choices).addView(targetToCheckbox(it))
            }
        }
    }
}
