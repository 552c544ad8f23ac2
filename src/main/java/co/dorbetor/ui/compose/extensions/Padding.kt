/*
 * Sums PaddingValues along one axis, reading the layout direction from composition so start and
 * end resolve to the correct sides in right-to-left layouts.
 */
package co.dorbetor.ui.compose.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

@Composable
fun PaddingValues.calculateHorizontalPadding(): Dp =
    calculateStartPadding() +
        calculateEndPadding()

@Composable
fun PaddingValues.calculateStartPadding(): Dp = calculateStartPadding(LocalLayoutDirection.current)

@Composable
fun PaddingValues.calculateEndPadding(): Dp = calculateEndPadding(LocalLayoutDirection.current)

/**
 * Top and bottom do not depend on layout direction, so no direction is read here.
 */
@Composable
fun PaddingValues.calculateVerticalPadding(): Dp =
    calculateTopPadding() + calculateBottomPadding()
