/*
 * Holds a chat message in the shape the UI shows and makes it Parcelable; forUi converts a stored
 * Message into it, and model converts it back.
 */
package co.dorbetor.data.resultentities

import android.os.Parcel
import android.os.Parcelable
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.entities.messaging.MessageType
import co.dorbetor.base.extensions.now
import java.util.Date
import java.util.UUID

data class UiMessage(
    val uid: String = UUID.randomUUID().toString(),
    val content: String,
    val timestamp: Date?,
    val type: MessageType,
    val status: MessageStatus
) : Parcelable {
    /**
     * Write order must match the read order in createFromParcel, and timestamp is written as a
     * nullable Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(content)
        parcel.writeSerializable(timestamp)
        parcel.writeValue(type)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiMessage> {
        override fun createFromParcel(parcel: Parcel): UiMessage {
            // Passing the parcelled uid keeps the message's identity instead of a fresh random
            // UUID, and a null string here throws.
            return UiMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readValue(UiMessage::class.java.classLoader) as MessageType,
                parcel.readValue(UiMessage::class.java.classLoader) as MessageStatus
            )
        }

        override fun newArray(size: Int): Array<UiMessage?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * fromSelf picks Outgoing or Incoming, and status defaults to Delivered.
 */
fun Message.forUi(status: MessageStatus = MessageStatus.Delivered) = UiMessage(
    uid = uid,
    content = contents,
    timestamp = createdAt,
    type = if (fromSelf) MessageType.Outgoing else MessageType.Incoming,
    status = status
)

/**
 * Only uid and content carry over: createdAt becomes now and fromSelf is always true.
 */
fun UiMessage.model() = Message(
    uid = uid,
    createdAt = now,
    contents = content,
    author = Message.Author(""),
    fromSelf = true
)
