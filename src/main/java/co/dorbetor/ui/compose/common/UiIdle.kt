/*
 * A UiStatus singleton with no data; every use shares one instance.
 */
package co.dorbetor.ui.compose.common

object UiIdle : UiStatus()
