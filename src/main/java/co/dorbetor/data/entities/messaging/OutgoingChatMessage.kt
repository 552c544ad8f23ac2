/*
 * Data for an outgoing chat message, with Gson writing each field under its snake_case name.
 */
package co.dorbetor.data.entities.messaging

import co.dorbetor.data.repositories.messaging.MessageableType
import com.google.gson.annotations.SerializedName

/**
 * personType is a raw String, but messageableType uses the MessageableType type.
 */
data class OutgoingChatMessage (
    @SerializedName("person_uid")
    val personUid: String,
    @SerializedName("person_type")
    val personType: String,
    @SerializedName("messageable_uid")
    val messageableUid: String,
    @SerializedName("messageable_type")
    val messageableType: MessageableType,
    val contents: String
)
