/*
 * Reducer that turns refreshing off and replaces the selection with the given manufacturers under
 * the manufacturer question string; other state fields are kept.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.vaccinations.R

internal class SetManufacturersSelection(
    private val manufacturers: List<SelectableEvidenceItem>
) : Function1<VaccineViewState, VaccineViewState> {
    override fun invoke(state: VaccineViewState): VaccineViewState {
        return state.copy(refreshing = false, selection = Selection(R.string.vaccine_which_mfg, manufacturers))
    }
}
