/*
 * Kinds of item a message thread can attach to, passed to MessagingSource.
 */
package co.dorbetor.data.repositories.messaging

enum class MessageableType {
    Question, Case
}
