/*
 * Three singleton states, so a when over them needs no else branch.
 */
package co.dorbetor.data.entities.messaging

sealed class MessageStatus {
    object Delivered : MessageStatus()
    object InFlight : MessageStatus()
    object Failed : MessageStatus()
}
