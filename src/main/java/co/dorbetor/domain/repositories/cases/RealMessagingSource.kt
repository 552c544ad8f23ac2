/*
 * Loads pages of chat messages and sends chat messages through ChatService, doing the network work
 * on the io dispatcher. Both methods turn the Retrofit response into a Result and mark it fresh
 * only when it was not served from the HTTP cache. fetch unwraps that Result, so it either returns
 * a MessageList or throws. send hands the Result back to the caller.
 */
package co.dorbetor.domain.repositories.cases

import co.dorbetor.base.ErrorResult
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.capitalize
import co.dorbetor.dorbetor.network.config.api.ChatService
import co.dorbetor.data.entities.messaging.MessageList
import co.dorbetor.data.entities.messaging.MessagePageResult
import co.dorbetor.data.entities.messaging.MessageReceipt
import co.dorbetor.data.entities.messaging.OutgoingChatMessage
import co.dorbetor.data.repositories.messaging.MessageableType
import co.dorbetor.data.repositories.messaging.MessagingSource
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Implementation of [MessagingSource]
 */
class RealMessagingSource @Inject constructor(
    private val api: ChatService,
    private val dispatchers: AppCoroutineDispatchers,
) : MessagingSource {

    override suspend fun fetch(
        profileUid: String,
        personUid: String,
        personType: String,
        messageableUid: String,
        messagebleType: MessageableType,
        nextPage: String?,
    ): MessageList {
        // personType is capitalized and the messageable type is sent as its enum constant name.
        val queries = mutableMapOf<String, String>(
            "person_uid" to personUid,
            "person_type" to personType.capitalize(),
            "messageable_uid" to messageableUid,
            "messageable_type" to messagebleType.name
        )
        //if the next page is not null or empty, add it to the queries
        if (!nextPage.isNullOrEmpty()) {
            // nextPage must look like "key=value". For example, "page=2" sets queries["page"] =
            // "2", and a text such as "a=b=c" keeps only "b". A value with no "=" makes pair[1]
            // throw.
            val pair = nextPage.split("=")
            queries[pair[0]] = pair[1]
        }
        return withContext(dispatchers.io) {
            // This call is outside the try, so its exceptions reach the caller directly.
            val raw = api.getChat(profileUid, queries)
            // A response served from the cache is not marked as fresh
            val response: Result<MessagePageResult> = try {
                if (raw.isSuccessful) {
                    // A successful response with a null body fails the non-null assertion, and the
                    // catch turns that into an ErrorResult.
                    Success(raw.body()!!, raw.raw().cacheResponse == null)
                } else {
                    ErrorResult(HttpException(raw))
                }
            } catch (e: Exception) {
                ErrorResult(e)
            }
            // An error is rethrown, while a success is copied into a MessageList that keeps the
            // prev and next links for paging.
            when (response) {
                is ErrorResult -> throw response.throwable
                is Success -> MessageList(
                    prevPage = response.data.links.prev,
                    nextPage = response.data.links.next,
                    messages = response.data.data
                )
            }
        }
    }

    override suspend fun send(
        profileUid: String,
        personUid: String,
        personType: String,
        messageableUid: String,
        messagebleType: MessageableType,
        content: String,
    ): Result<MessageReceipt> {
        val message = OutgoingChatMessage(
            personUid = personUid,
            personType = personType,
            messageableUid = messageableUid,
            messageableType = messagebleType,
            contents = content
        )
        return withContext(dispatchers.io) {
            val result: Result<MessageReceipt> = try {
                // Here the call is inside the try, so transport failures also become an
                // ErrorResult.
                val raw = api.sendChatMessage(
                    profileUid, message
                )
                if (raw.isSuccessful) {
                    Success(raw.body()!!, raw.raw().cacheResponse == null)
                } else {
                    ErrorResult(HttpException(raw))
                }
            } catch (e: Exception) {
                ErrorResult(e)
            }
            // The label returns the result from the withContext block, not from send.
            return@withContext result
        }
    }
}
