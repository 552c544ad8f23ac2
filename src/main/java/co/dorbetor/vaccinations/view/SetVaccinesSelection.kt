/*
 * Reducer that ends refreshing and sets the selection to the given vaccines with the vaccine
 * question string; other fields stay.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.vaccinations.R

internal class SetVaccinesSelection(
    private val vaccines: List<SelectableEvidenceItem>
) : Function1<VaccineViewState, VaccineViewState> {
    override fun invoke(state: VaccineViewState): VaccineViewState {
        return state.copy(refreshing = false, selection = Selection(R.string.vaccine_which_vaccine, vaccines))
    }
}
