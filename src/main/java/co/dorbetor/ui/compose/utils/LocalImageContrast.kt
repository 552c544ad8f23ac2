/*
 * Exposes one top-level ImageContrastProvidableCompositionLocal instance.
 */
package co.dorbetor.ui.compose.utils

val LocalImageContrast = ImageContrastProvidableCompositionLocal()
