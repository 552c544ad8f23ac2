package co.dorbetor.ui.workintents.create

import co.dorbetor.data.resultentities.IntentDisplay

import org.threeten.bp.LocalDate

/**
 * Actions for the work intent creation screen; each subclass carries only its own inputs.
 */
sealed class WorkIntentCreateAction {

    /**
     * Requests creation of Work Intents from the given requests.
     */
    data class Create(
        val requests: List<IntentDisplay>,
        val hidden: Boolean
    ) : WorkIntentCreateAction()

    data class ChangeMonth(val date: LocalDate) : WorkIntentCreateAction()
}
