/*
 * Three visibility modes for an ActionItemSpec, which defaults to IF_ROOM.
 */
package co.dorbetor.ui.compose.components

enum class ActionItemMode {
    ALWAYS_SHOW,
    IF_ROOM,
    NEVER_SHOW
}
