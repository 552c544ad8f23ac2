/*
 * Retrofit declarations for a profile's chat: reading a page of messages and posting one outgoing
 * message, which returns a receipt.
 */
package co.dorbetor.dorbetor.network.config.api

import co.dorbetor.data.entities.messaging.MessagePageResult
import co.dorbetor.data.entities.messaging.MessageReceipt
import co.dorbetor.data.entities.messaging.OutgoingChatMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ChatService {

    /**
     * Each entry of the options map becomes one query parameter, so paging or filtering depends
     * entirely on the keys the caller puts in.
     */
    @GET("/api/v1/chat_messages")
    @Headers("Accept: application/json")
    suspend fun getChat(
        @Header("ProfileUID") profileUid: String,
        @QueryMap options: Map<String, String>
    ): Response<MessagePageResult>

    @POST("/api/v1/chat_messages")
    @Headers("Accept: application/json")
    suspend fun sendChatMessage(
        @Header("ProfileUID") profileUid: String,
        @Body contents: OutgoingChatMessage
    ): Response<MessageReceipt>
}
