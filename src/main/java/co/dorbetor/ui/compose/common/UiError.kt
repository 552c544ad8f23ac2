/*
 * A failed UI status that carries its error text as a string.
 */
package co.dorbetor.ui.compose.common

data class UiError(val message: String) : UiStatus()
