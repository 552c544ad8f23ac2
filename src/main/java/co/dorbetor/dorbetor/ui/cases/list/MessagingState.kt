/*
 * Pairs a message result with an enabled flag, which defaults to disabled.
 */
package co.dorbetor.dorbetor.ui.cases.list

data class MessagingState(val messages: MessageResult = MessageResult(), val enabled: Boolean = false)
