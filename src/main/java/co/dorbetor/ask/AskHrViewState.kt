/*
 * Immutable screen state for the Ask HR flow; the fragments draw it in renderState.
 */
package co.dorbetor.ask

import co.dorbetor.ask.view.messages.models.UiQuestion
import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.data.resultentities.SelectableEvidenceItem

data class AskHrViewState(
    val refreshing: Boolean,
    val orgs: List<SelectableEvidenceItem>,
    val statusCardPadding: Int = 0,
    val questions: List<UiQuestion> = emptyList(),
    val name: String? = "",
    val messaging: MessagingState = MessagingState()
) : ViewState {

    companion object {
        /**
         * Not refreshing, with no organizations or questions; name keeps its empty-string default,
         * not null.
         */
        val Empty = AskHrViewState(false, listOf(), questions = emptyList())
    }
}
