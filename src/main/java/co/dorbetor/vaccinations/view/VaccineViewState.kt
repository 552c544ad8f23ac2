/*
 * Holds the vaccination screen's render state: refresh flag, optional selection, attached evidence
 * and whether evidence is required.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.ui.evidence.Evidence

data class VaccineViewState(
    val refreshing: Boolean,
    val selection: Selection?,
    val evidence: List<Evidence>,
    val requireEvidence: Boolean
) : ViewState {
    companion object {
        /**
         * Starting state: no selection or evidence, but evidence required.
         */
        val Empty =
            VaccineViewState(
                false,
                null,
                emptyList(),
                true
            )
    }
}
