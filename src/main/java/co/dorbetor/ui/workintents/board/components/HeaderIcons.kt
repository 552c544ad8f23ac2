/*
 * Header icons that each just run a composable held by ComposableSingletonsHeaderKt, so callers
 * can place them as plain calls.
 */
package co.dorbetor.ui.workintents.board.components

import androidx.compose.runtime.Composable

@Composable
internal fun PreviousDayIcon() {
    ComposableSingletonsHeaderKt.lambda_1()
}

@Composable
internal fun NextDayIcon() {
    ComposableSingletonsHeaderKt.lambda_2()
}

@Composable
internal fun SearchPlaceholder() {
    ComposableSingletonsHeaderKt.lambda_3()
}
