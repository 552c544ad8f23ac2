/*
 * Defines the closed UiStatus hierarchy and a way to build a UiError from a Throwable.
 */
package co.dorbetor.ui.compose.common

sealed class UiStatus

/**
 * When the Throwable has no message, its toString is used, so the text is never null.
 */
fun UiError(t: Throwable) = UiError(t.message ?: "Error occurred: $t")
