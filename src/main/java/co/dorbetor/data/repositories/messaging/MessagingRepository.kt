/*
 * Binds one profile, one person and one messageable item, fixed at construction, to a
 * MessagingSource, so callers fetch message list pages by passing only a page key.
 */
package co.dorbetor.data.repositories.messaging

import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.messaging.MessageList
import javax.inject.Inject
import javax.inject.Named

class MessagingRepository @Inject constructor(
    @Named("profile") private val profile: Profile?,
    private val source: MessagingSource,
    private val personUid: String,
    private val personType: String,
    private val messageableUid: String,
    private val messageableType: MessageableType
) {

    /**
     * With no profile, an empty string goes to the source as the profile uid; pageKey defaults to
     * null and is passed through unchanged as nextPage.
     */
    suspend fun fetchMessageListPage(pageKey: String? = null): MessageList = source.fetch(
        profile?.uid ?: "",
        personUid,
        personType,
        messageableUid,
        messageableType,
        pageKey
    )

}
