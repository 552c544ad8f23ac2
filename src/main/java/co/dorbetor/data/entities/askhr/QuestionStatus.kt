/*
 * Lists question states, whose lowercase names match the JSON values; toOpenOrClosed and toString
 * give the display text.
 */
package co.dorbetor.data.entities.askhr

import co.dorbetor.base.extensions.titleCase

enum class QuestionStatus {
    open,
    closed;

    fun isOpen(): Boolean = this == open
    fun isClosed(): Boolean = !isOpen()

    fun toOpenOrClosed() = when (this) {
        open -> "Open Question"
        closed -> "Closed Question"
    }

    override fun toString(): String = titleCase(name.replace("_", " "))
}
