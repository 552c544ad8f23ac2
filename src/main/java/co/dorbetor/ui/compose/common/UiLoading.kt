/*
 * A loading UiStatus; fullRefresh is true unless the caller passes false.
 */
package co.dorbetor.ui.compose.common

data class UiLoading(val fullRefresh: Boolean = true) : UiStatus()
