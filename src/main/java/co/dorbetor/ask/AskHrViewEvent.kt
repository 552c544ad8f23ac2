/*
 * Inputs of the Ask HR screen: navigation, organization choice, submitting and opening questions,
 * and loading, sending, refreshing or retrying messages.
 */
package co.dorbetor.ask

import co.dorbetor.dorbetor.arch.ViewStateEvent

sealed class AskHrViewEvent : ViewStateEvent {
    object NavigateUp : AskHrViewEvent()
    data class OrganizationSelected(val orgUid: String) : AskHrViewEvent()
    object LoadAvailableOrganizations : AskHrViewEvent()

    data class SubmitQuestion(
        val orgUid: String,
        val content: String
    ) : AskHrViewEvent()

    data class QuestionSelected(
        val personUid: String,
        val personType: String,
        val questionUid: String
    ) : AskHrViewEvent()

    object RefreshQuestion : AskHrViewEvent()

    /**
     * uid defaults to null, so a message can be sent with its text alone.
     */
    data class SendMessage(
        val uid: String? = null,
        val message: String
    ) : AskHrViewEvent()

    data class LoadQuestions(
        val force: Boolean = false
    ) : AskHrViewEvent()

    object RefreshMessages : AskHrViewEvent()

    /**
     * Names the message to resend by its uid, which is required here, unlike in SendMessage.
     */
    data class RetryMessageSend(
        val uid: String
    ) : AskHrViewEvent()
}
