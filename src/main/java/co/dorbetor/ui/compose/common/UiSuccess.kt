/*
 * A UiStatus singleton with no data; every reference shares one instance.
 */
package co.dorbetor.ui.compose.common

object UiSuccess : UiStatus()
