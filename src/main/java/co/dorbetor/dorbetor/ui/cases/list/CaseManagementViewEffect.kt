package co.dorbetor.dorbetor.ui.cases.list

import co.dorbetor.dorbetor.arch.ViewStateEffect

/**
 * Effects for the case management screen. Because the class is sealed, every subtype is declared
 * in this file, so a when over it can be exhaustive, and adding a subtype breaks such whens until
 * handled.
 */
sealed class CaseManagementViewEffect : ViewStateEffect {

    /**
     * Display a progress indicator
     */
    object ShowProgress : CaseManagementViewEffect()

    /**
     * hide a progress indicator
     */
    object HideProgress : CaseManagementViewEffect()

    /**
     * Display a progress indicator on instructions
     */
    object ShowInstructionProgress : CaseManagementViewEffect()

    /**
     * hide a progress indicator from instructions
     */
    object HideInstructionProgress : CaseManagementViewEffect()

    /**
     * Collapse the instruction card
     */
    object CollapseCard : CaseManagementViewEffect()

    /**
     * Show the full instruction card
     */
    object ExpandCard : CaseManagementViewEffect()

    /**
     * Display a message to the user
     */
    data class ShowMessage(val message: Int) : CaseManagementViewEffect()

    /**
     * Vibrate the device
     */
    object Vibrate : CaseManagementViewEffect()
}
