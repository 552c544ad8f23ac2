/*
 * A page of messages with nullable previous-page and next-page strings.
 */
package co.dorbetor.data.entities.messaging

data class MessageList(val prevPage: String?, val nextPage: String?, val messages: List<Message>)
