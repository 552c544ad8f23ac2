/*
 * Routes ask-HR calls to an AskHrSource and fills in the account identifiers that the source
 * needs. To submit, it looks up a linked employer by organization uid and passes that employer's
 * account uid and type. The load calls pass the injected profile's uid, or an empty string when
 * the profile is null. storeMessage is forwarded with its arguments unchanged.
 */
package co.dorbetor.data.repositories.askhr

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import javax.inject.Inject
import javax.inject.Named

class AskHrRepository @Inject constructor(
    @param:Named("employers") private val employerStore: EmployerList,
    @param:Named("profile") private val profile: Profile?,
    @param:Named("ask-hr-data-source") private val source: AskHrSource
) {
    /**
     * Reads from the store on every access rather than caching a copy here.
     */
    private val employers: List<Employer> get() = employerStore.linked

    suspend fun submit(organizationUid: String, content: String): Question {
        // If several linked employers share the organization uid, the first one wins; if none
        // matches, the call throws IllegalArgumentException before the source is reached.
        val employer = employers.find { it.organizationUid == organizationUid }
            ?: throw IllegalArgumentException()
        val uid = employer.accountUid
        val type = employer.accountType
        return source.submit(uid, type, content)
    }

    suspend fun loadQuestions() = source.loadQuestions(profile?.uid ?: "")

    suspend fun loadQuestion(questionUid: String) = source.loadQuestion(profile?.uid ?: "", questionUid)

    suspend fun loadConversation(
        personUid: String,
        personType: String,
        questionUid: String,
        update: Boolean
    ) = source.loadConversation(profile?.uid ?: "", personUid, personType, questionUid, update)

    suspend fun storeMessage(messageableUid: String, message: Message, messageUid: String, status: MessageStatus) = source.storeMessage(messageableUid, message, messageUid, status)

}
