/*
 * Two singleton directions, so a when over them stays exhaustive.
 */
package co.dorbetor.data.entities.messaging

sealed class MessageType {
    object Outgoing : MessageType()
    object Incoming : MessageType()
}
