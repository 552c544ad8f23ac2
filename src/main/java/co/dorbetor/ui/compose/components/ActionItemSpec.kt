/*
 * Describes one action item: its name, an optional icon painter, a visibility mode and a click
 * callback.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.ui.graphics.painter.Painter

data class ActionItemSpec(
    val name: String,
    val icon: Painter? = null,
    val visibility: ActionItemMode = ActionItemMode.IF_ROOM,
    val onClick: () -> Unit
)
