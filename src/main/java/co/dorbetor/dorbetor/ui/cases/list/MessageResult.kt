/*
 * Holds a nullable message list with loaded and triggeredFromUser flags, which default to false.
 */
package co.dorbetor.dorbetor.ui.cases.list

import co.dorbetor.data.resultentities.UiMessage

data class MessageResult(
    val triggeredFromUser: Boolean = false,
    val data: List<UiMessage>? = null,
    val loaded: Boolean = false)
