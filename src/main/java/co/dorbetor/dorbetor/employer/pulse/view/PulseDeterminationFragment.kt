/*
 * Shows each pulse option as a coloured button and sends OptionSelected for the tapped option to
 * the PulseViewModel, which is shared across the activity. Every render adds one button per option
 * in the state to option_parent under the refs group, then chains that group vertically. The
 * navigator is handed to the view model when the view is created, and the keyboard is hidden on
 * every resume.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.employer.pulse.R
import co.dorbetor.dorbetor.employer.pulse.view.PulseViewEvent.OptionSelected

import com.dorbetor.dorbetor.ui.addButtonToGroup
import com.dorbetor.dorbetor.ui.verticallyChainGroup

class PulseDeterminationFragment :
    CTGFragment<PulseViewState, PulseViewEvent, PulseViewEffect, PulseViewModel>() {

    override val layoutResId: Int = R.layout.fragment_employer_pulse_determination

    override val viewModel by activityViewModels<PulseViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setNavigator(findNavController())
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun renderState(viewState: PulseViewState) {
        viewState.options.forEach { option ->
            requireView().findViewById<ConstraintLayout>(R.id.option_parent).addButtonToGroup(
                requireView().findViewById(R.id.refs),
                option.title
            ) { it.apply {
                text = option.title
                setBackgroundColor(ContextCompat.getColor(context, option.color))
                setOnClickListener { viewModel.process(OptionSelected(option)) }
            } }

        }
        requireView().findViewById<ConstraintLayout>(R.id.option_parent).verticallyChainGroup(
            requireView().findViewById(R.id.refs)
        )
    }

    /**
     * This screen reacts to no side effects.
     */
    override fun handleSideEffect(effect: PulseViewEffect) {}
}
