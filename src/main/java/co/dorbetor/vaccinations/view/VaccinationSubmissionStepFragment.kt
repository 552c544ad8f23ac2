/*
 * Runs one step of a vaccination flow. On view creation it reads from its arguments which kind of
 * choice the step asks for, then asks the shared view model to load the options for that kind.
 * renderState shows the returned question and options as radio buttons. Picking or preselecting an
 * option stores its uid, label and divergence and enables next, whose handler sends the event that
 * matches the selection type. selectedUid and selectedName are lateinit, so one of the
 * Organization, Vaccine or Manufacturer branches of next needs an option stored first.
 */
package co.dorbetor.vaccinations.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.lifecycle.lifecycleScope

import co.dorbetor.data.entities.vaccinations.Divergence
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.vaccinations.R
import co.dorbetor.vaccinations.radioButton

import com.dorbetor.dorbetor.ui.hasView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class VaccinationSubmissionStepFragment : BaseVaccineStepFragment() {

    override val layoutResId: Int = R.layout.fragment_vaccine_step

    /**
     * Assigned from a preselected option or in the radio button callback, and read by the next handler.
     */
    private lateinit var selectedUid: String
    private lateinit var selectedName: String
    /**
     * Decides which event next sends, and whether choosing an option also sets booster and doses.
     */
    var selectionType: SelectionType = SelectionType.Organization
    private var divergence: Divergence = Divergence.none
    /**
     * booster and doses are set only on Dose steps; when a booster is chosen, doses keeps its
     * earlier value.
     */
    var booster = false
    var doses = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "selection" argument falls back to Organization.
        selectionType = arguments?.getParcelable("selection") ?: SelectionType.Organization

        // The Dose branch sends doses and booster instead of the stored uid.
        requireView().findViewById<MaterialButton>(R.id.next).setOnClickListener {
            when (selectionType) {
                SelectionType.Organization -> {
                    viewModel.process(VaccineViewEvent.OrganizationSelected(selectedUid, selectedName))
                }
                SelectionType.Vaccine -> {
                    viewModel.process(VaccineViewEvent.VaccineSelected(selectedUid, divergence))

                }
                SelectionType.Manufacturer -> {
                    viewModel.process(VaccineViewEvent.TypeSelected(selectedUid, divergence))
                }
                SelectionType.Dose -> {
                    viewModel.process(VaccineViewEvent.DosageSelected(doses, booster))
                }
            }
        }

        // The options load once the lifecycle reaches at least created, and results come back
        // through renderState.
        lifecycleScope.launchWhenCreated {
            viewModel.process(VaccineViewEvent.LoadAvailableOptions(selectionType))
        }
    }

    /**
     * The progress view follows refreshing; a null selection leaves the question and choices as
     * they were.
     */
    override fun renderState(viewState: VaccineViewState) {
        requireView().findViewById<View>(R.id.progress).visibility =
            if (viewState.refreshing) View.VISIBLE else View.GONE
        viewState.selection?.let {
            requireView().findViewById<MaterialTextView>(R.id.question).setText(it.question)
            createSingleSelectionChoices(it.options )
        }
    }

    private fun createSingleSelectionChoices(options: List<SelectableEvidenceItem>) {
        // Each render rebuilds the list, so hasView only skips a uid repeated within the same
        // options.
        requireView().findViewById<RadioGroup>(R.id.selection).removeAllViews()
        options.forEach { item ->
            with(requireView().findViewById<ViewGroup>(R.id.selection)){
                if(!hasView(tag = item.uid)) {
                    requireView().findViewById<RadioGroup>(R.id.selection).addView(
                        item.radioButton(requireContext()) {
                            requireView().findViewById<MaterialButton>(R.id.next).isEnabled = true
                            selectedUid = it.uid
                            selectedName = it.label
                            divergence = it.divergence
                            if(selectionType == SelectionType.Dose) {
                                booster = item.uid.contains("booster")
                                // Non-booster dose ids carry the dose count after "__"
                                if(!booster)
                                    // For example, "dose__2" gives doses 2.
                                    doses = item.uid.split("__")[1].toInt()
                            }
                        }
                    )

                    // A preselected item counts as chosen, so next is usable without a tap.
                    if (item.selected) {
                        selectedUid = item.uid
                        selectedName = item.label
                        divergence = item.divergence
                        requireView().findViewById<MaterialButton>(R.id.next).isEnabled = true
                    }
                }
            }
        }
    }
}
