/*
 * A chat message whose snake_case JSON keys Gson maps onto its camelCase properties.
 */
package co.dorbetor.data.entities.messaging

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Without an explicit uid, each instance gets a new random UUID string.
 */
data class Message(
    val uid: String = UUID.randomUUID().toString(),
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("read_at")
    val readAt: Date? = null,
    val contents: String,
    val author: Author,
    @SerializedName("is_mine")
    val fromSelf: Boolean = false
) {

    data class Author(val name: String)
}
