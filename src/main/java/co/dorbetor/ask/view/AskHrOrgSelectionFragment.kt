/*
 * Fragment that shows the organizations in the state as single-choice radio buttons and reports
 * the chosen one to the view model. Creating the view asks the view model to load organizations.
 * Each render rebuilds the radio group. A preselected item, or a later tap, stores the uid and
 * enables the next button. Pressing next sends that uid as OrganizationSelected.
 */
package co.dorbetor.ask.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup

import androidx.lifecycle.lifecycleScope

import co.dorbetor.ask.AskHrViewEvent
import co.dorbetor.ask.AskHrViewModel
import co.dorbetor.ask.AskHrViewState
import co.dorbetor.ask.R
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.ui.view.selection.toRadioButton

import com.dorbetor.dorbetor.ui.hasView
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AskHrOrgSelectionFragment : Hilt_AskHrOrgSelectionFragment() {
    /**
     * Assigned from a preselected option or by a radio button's selection callback. Reading it
     * before any selection throws.
     */
    private lateinit var selectedUid: String
    private var selection: RadioGroup? = null
    private var next: MaterialButton? = null

    override val layoutResId = R.layout.fragment_org_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        next = view.findViewById<MaterialButton>(R.id.next).apply {
            setOnClickListener {
                // Reads selectedUid, so this click is only valid after a preselected item or a tap
                // has assigned it.
                viewModel.process(AskHrViewEvent.OrganizationSelected(selectedUid))
            }
        }

        // Runs once the lifecycle reaches CREATED, so the load request is not sent before the
        // fragment is set up.
        lifecycleScope.launchWhenCreated {
            viewModel.process(AskHrViewEvent.LoadAvailableOrganizations)
        }
    }

    private fun createSingleSelectionChoices(options: List<SelectableEvidenceItem>) {
        selection = view?.findViewById(R.id.selection)
        // Clearing first means each render starts from an empty group, so the hasView check only
        // filters repeats within this options list.
        selection?.removeAllViews()
        options.forEach {
            if (selection != null && !selection?.hasView(it.uid)!!) {
                selection?.addView(
                    it.toRadioButton(requireContext()) { uid ->
                        next?.isEnabled = true
                        selectedUid = uid
                    }
                )
                // A preselected item takes effect without a tap; if several are marked selected,
                // the last one wins.
                if (it.selected) {
                    selectedUid = it.uid
                    next?.isEnabled = true
                }
            }
        }
    }

    override fun renderState(viewState: AskHrViewState) {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility =
                if (viewState.refreshing) View.VISIBLE else View.GONE
        // An empty list returns early, so the progress bar updates but buttons from an earlier
        // render stay in place.
        if (viewState.orgs.isEmpty()) return
        createSingleSelectionChoices(viewState.orgs)
    }
}
