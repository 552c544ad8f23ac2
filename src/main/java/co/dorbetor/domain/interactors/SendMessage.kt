/*
 * Sends a message through MessagingSource on behalf of the injected profile. The source's Result
 * of MessageReceipt is returned as is, so any failure reaches callers as a Result and is not
 * handled here.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.Result
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.messaging.MessageReceipt
import co.dorbetor.data.repositories.messaging.MessageableType
import co.dorbetor.data.repositories.messaging.MessagingSource
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import javax.inject.Named

class SendMessage @Inject constructor(
    private val source: MessagingSource,
    @Named("profile") private val profile: Profile?
) : SuspendingWorkInteractor<SendMessage.Params, Result<MessageReceipt>>() {

    /**
     * Arguments go to send in a fixed order: the sender uid first, then the Params fields. When no
     * profile is injected, an empty string is passed as the sender uid.
     */
    override suspend fun doWork(params: Params) = source.send(
        profile?.uid ?: "", params.personUid, params.personType, params.messagableUid,
        params.messageableType, params.content
    )

    data class Params(
        val personUid: String,
        val personType: String,
        val messagableUid: String,
        val messageableType: MessageableType,
        val content: String
    )
}
