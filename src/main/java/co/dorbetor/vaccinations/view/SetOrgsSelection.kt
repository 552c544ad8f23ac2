/*
 * Reducer that turns refreshing off and shows the given organisations as the selection, titled
 * with the organisation question string.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.vaccinations.R

internal class SetOrgsSelection(
    private val orgs: List<SelectableEvidenceItem>
) : Function1<VaccineViewState, VaccineViewState> {
    override fun invoke(state: VaccineViewState): VaccineViewState {
        return state.copy(refreshing = false, selection = Selection(R.string.vaccine_which_org, orgs))
    }
}
