/*
 * Holds the navigation button's settings: whether it shows, its icon, and its click action.
 */
package co.dorbetor.ui.compose.components

data class Closer(val show: Boolean = false, val icon: CloseIcon = CloseIcon.Up, val onClick: () -> Unit = {})
