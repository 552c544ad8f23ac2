/*
 * Defines the closed set of vaccination-screen actions as ViewStateEvent values: loading options,
 * choosing organization, vaccine, type, dosage and date, adding or removing evidence, navigating
 * up, opting out and submitting.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.data.entities.vaccinations.Divergence
import co.dorbetor.ui.evidence.Evidence
import java.util.Date

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class VaccineViewEvent : ViewStateEvent {
    data class LoadAvailableOptions(
        val selectionType: SelectionType
    ) : VaccineViewEvent()

    object ResetSelection : VaccineViewEvent()
    data class OrganizationSelected(val orgUid: String, val orgName: String) :
        VaccineViewEvent()

    data class VaccineSelected(
        val vaccineUid: String,
        val divergence: Divergence
    ) : VaccineViewEvent()

    data class TypeSelected(
        val typeUid: String,
        val divergence: Divergence
    ) : VaccineViewEvent()

    /**
     * Both fields have defaults, so DosageSelected() carries zero doses and no booster.
     */
    data class DosageSelected(
        val doses: Int = 0,
        val booster: Boolean = false
    ) : VaccineViewEvent()

    data class DateSelected(val date: Date) : VaccineViewEvent()
    data class EvidenceAdded(val evidence: Evidence) : VaccineViewEvent()
    data class EvidenceRemoved(val evidence: Evidence) : VaccineViewEvent()

    object NavigateUp : VaccineViewEvent()

    object OptOut : VaccineViewEvent()

    data class SubmitVaccination(val additionalInfo: String) : VaccineViewEvent()
}
