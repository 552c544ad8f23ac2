/*
 * Builds a full-screen overlay: a Scaffold with a 97% opaque primary-surface background, a fixed
 * bottom bar, and caller content in a centered, vertically scrollable column.
 */
package co.dorbetor.badges.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Overlay(
    modifier: Modifier = Modifier,
    overlayContent: @Composable ColumnScope.() -> Unit,
    bottomBarContent: @Composable () -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Scaffold padding is applied inside verticalScroll, so the last items can scroll clear of the
    // bottom bar instead of being hidden under it.
    Scaffold(
        modifier = modifier,
        bottomBar = bottomBarContent,
        backgroundColor = MaterialTheme.colors.primarySurface.copy(0.97f)
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Runs in ColumnScope, so callers can use Column modifiers.
            overlayContent()
        }
    }
}
