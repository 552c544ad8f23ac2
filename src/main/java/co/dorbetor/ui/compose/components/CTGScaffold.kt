/*
 * Lays out a Material Scaffold whose snackbar can sit over the top edge of the content. With
 * topSnackBar set, the Scaffold receives an empty snackbar host and topSnackBar gets
 * scaffoldState's SnackbarHostState, so snackbars shown through scaffoldState appear there.
 * Without it, snackbarHost is used as usual.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A Scaffold whose snackbars can show at the top of the content instead of at the bottom: when
 * [topSnackBar] is given it takes the place of [snackbarHost].
 */
@Composable
fun CTGScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    topSnackBar: (@Composable (SnackbarHostState) -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = if (topSnackBar == null) snackbarHost else { _ -> },
        floatingActionButton = floatingActionButton,
    ) { paddings ->
        Box {
            // Content is composed first so the top snackbar, drawn later in the same Box, lies
            // over it.
            content(paddings)
            if (topSnackBar != null) {
                // Pushed down by the Scaffold's top content padding and centred horizontally at
                // the top of the Box.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = paddings.calculateTopPadding())
                        .align(Alignment.TopCenter)
                ) {
                    topSnackBar(scaffoldState.snackbarHostState)
                }
            }
        }
    }
}
