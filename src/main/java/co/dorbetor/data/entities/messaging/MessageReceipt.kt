package co.dorbetor.data.entities.messaging

/**
 * The server's answer to a sent chat message; [uid] is the stored message's uid.
 */
data class MessageReceipt(
    val uid: String
)
