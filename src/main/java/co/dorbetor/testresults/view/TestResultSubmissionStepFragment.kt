/*
 * Shows one question as a group of radio-button options and sends the chosen option to the view
 * model when next is tapped. The "selection" argument decides which question is asked. On creation
 * the fragment requests the options for that selection, and renderState rebuilds the radio group
 * from the state's selection. selectedUid links the two halves: the option callbacks and
 * preselected options write it, and the next button reads it to send either PassFailSelected or
 * OrganizationSelected.
 */
package co.dorbetor.testresults.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.testresults.R
import co.dorbetor.ui.view.selection.toRadioButton
import com.dorbetor.dorbetor.ui.hasView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestResultSubmissionStepFragment : Hilt_TestResultSubmissionStepFragment() {

    override val layoutResId = R.layout.fragment_test_result_step

    /**
     * Lazy, so the arguments bundle is read on first use; a missing bundle or "selection" entry
     * falls back to Organization.
     */
    private val selectionType by lazy {
        arguments?.getParcelable<SelectionType>("selection")
            ?: SelectionType.Organization
    }

    /**
     * Set from a preselected option or by a radio-button callback, and read when next is pressed.
     */
    private lateinit var selectedUid: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.next).setOnClickListener {
            if (selectionType == SelectionType.PassFail) {
                // Only the uid "pass" counts as a pass; any other uid sends pass = false.
                viewModel.process(TestResultViewEvent.PassFailSelected(pass = selectedUid == "pass"))
            } else {
                viewModel.process(TestResultViewEvent.OrganizationSelected(selectedUid))
            }
        }


        // Runs once the lifecycle reaches at least CREATED and asks the view model to load the
        // options for this fragment's selection type.
        lifecycleScope.launchWhenCreated {
            viewModel.process(TestResultViewEvent.LoadAvailableOptions(selectionType))
        }
    }

    private fun createSingleSelectionChoices(options: List<SelectableEvidenceItem>) {

        val group = requireView().findViewById<RadioGroup>(R.id.selection)
        // Cleared first, so each render rebuilds the options instead of adding to those from the
        // previous state.
        group.removeAllViews()

        options.forEach { item ->
            val uid = requireView().findViewById<ViewGroup>(R.id.selection)
            // An option is added only when hasView returns false for its uid on the group.
            if (!uid.hasView(item.uid)) {
                requireView().findViewById<RadioGroup>(R.id.selection).addView(
                    item.toRadioButton(requireContext()) {
                        requireView().findViewById<MaterialButton>(R.id.next).isEnabled = true
                        selectedUid = it
                    })

                // A preselected option enables next right away, so the user can continue without
                // tapping it.
                if (item.selected) {
                    selectedUid = item.uid
                    requireView().findViewById<MaterialButton>(R.id.next).isEnabled = true
                }
            }
        }

    }

    public override fun renderState(viewState: TestResultViewState) {

        requireView().findViewById<View>(R.id.progress).isVisible = viewState.refreshing

        // With no selection yet, only the progress indicator is updated, and the question and
        // options stay as they were.
        val selection = viewState.selection ?: return

        requireView().findViewById<MaterialTextView>(R.id.question).setText(selection.question)
        createSingleSelectionChoices(selection.options)
    }
}
