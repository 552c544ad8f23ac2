/*
 * Models an HR question and its message thread decoded from JSON, with each snake_case key mapped
 * onto a field; status decodes into QuestionStatus by its lowercase constant names.
 */
package co.dorbetor.data.entities.askhr

import co.dorbetor.data.entities.messaging.Message
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only the two timestamps are nullable; every other field is required.
 */
data class Question(
    @Expose @SerializedName("public_uid")
    val publicUid: String,
    @Expose @SerializedName("status")
    val status: QuestionStatus,
    @Expose @SerializedName("content")
    val content: String,
    @Expose @SerializedName("created_at")
    val createdAt: Date? = null,
    @Expose @SerializedName("updated_at")
    val updatedAt: Date? = null,
    @Expose @SerializedName("person_uid")
    val personUid: String,
    @Expose @SerializedName("person_type")
    val personType: String,
    @Expose @SerializedName("message_count")
    val messageCount: Int,
    @Expose @SerializedName("chat")
    val chat: List<Message>
)
