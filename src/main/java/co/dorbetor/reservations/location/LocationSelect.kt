/*
 * Renders a Jetpack Compose location picker. The public entry point links a view model to a
 * stateless renderer. The renderer shows a spinner while refreshing; otherwise it shows a lazy
 * list of branch groups, or a placeholder when there are none. State comes from the view model's
 * state flow through rememberFlowWithLifecycle. A tap on a location goes straight to the caller's
 * callback, while dismissing an error goes back to the view model as an action. An error in the
 * state appears as a swipe-dismissable snackbar at the bottom of the screen.
 */
package co.dorbetor.reservations.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.reservations.R
import co.dorbetor.ui.compose.components.SwipeDismissSnackbar
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.theme.emphasizedBody1

@Composable
fun LocationSelect(
    navController: NavController,
    viewModel: LocationSelectViewModel,
    onLocationSelected: (LocationItem) -> Unit
) {
    // The nav controller is assigned into the view model's property on every recomposition, not
    // just the first.
    viewModel.navController = navController
    // Until the flow emits, the screen renders LocationSelectViewState.Empty, so the first frame
    // reflects that initial state.
    val viewState by rememberFlowWithLifecycle(viewModel.state).collectAsState(LocationSelectViewState.Empty)
    // Actions reach the view model only through submitAction, so the private renderer never holds
    // the view model itself.
    val actioner: (LocationSelectAction) -> Unit = { viewModel.submitAction(it) }
    LocationSelect(
        state = viewState,
        onLocationSelected = onLocationSelected,
        actioner = actioner
    )
}

@Composable
private fun LocationSelect(
    state: LocationSelectViewState,
    onLocationSelected: (LocationItem) -> Unit,
    actioner: (LocationSelectAction) -> Unit
) {
    Box {
        // While refreshing, the list is not composed at all. Its scroll state from
        // rememberLazyListState is lost, so the list starts at the top again when refreshing ends.
        if (state.refreshing) {
            val progressModifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
            Box(progressModifier) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        } else {
            val padding = PaddingValues(16.dp)
            val modifier = Modifier.fillMaxSize()
            LazyColumn(
                modifier = modifier,
                state = rememberLazyListState(),
                contentPadding = padding,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // An empty collection yields exactly one placeholder item instead of a blank list.
                if (state.locations.isEmpty()) {
                    item {
                        EmptyLocations()
                    }
                } else {
                    // toList turns the grouped locations into pairs of branch name and location
                    // list, which items() needs as a List. For example, two branches give two
                    // grouped rows.
                    val locations = state.locations.toList()
                    items(locations) {
                        LocationGroup(
                            pair = it,
                            onLocationSelected = onLocationSelected
                        )
                    }
                }
            }
        }

        // Declared after the content inside the Box, so the snackbar draws over the list or
        // spinner.
        val snackbarHostState = remember { SnackbarHostState() }
        // Dismissing the snackbar sends ClearError. The click lambda is remembered per actioner,
        // so it is rebuilt only when the actioner changes.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 16.dp, end = 16.dp,
                    bottom = 16.dp
                ),
            snackbar = {
                val clear = remember(actioner) { { actioner(LocationSelectAction.ClearError) } }
                SwipeDismissSnackbar(data = it, onDismissed = clear)
            })

        // Keyed on the error value, so a different error restarts the effect and shows a new
        // snackbar. A null error shows nothing, and an equal error does not trigger it again.
        LaunchedEffect(state.error) {
            state.error?.let {
                snackbarHostState.showSnackbar(it.message)
            }
        }
    }
}

@Composable
internal fun EmptyLocations() {
    val columnModifier = Modifier.fillMaxWidth()
    Column(
        modifier = columnModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and its content description come from resources, so the placeholder follows the
        // app's localisation.
        val painter = painterResource(R.drawable.ic_location_indicator_disabled)
        val contentDescription =
            stringResource(R.string.cd_no_locations)
        val imageModifier = Modifier
            .size(48.dp)
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = imageModifier
        )
        val placeholderText = stringResource(R.string.no_physical_locations_available)
        val textModifier = Modifier.padding(top = 16.dp)
        Text(
            text = placeholderText,
            modifier = textModifier,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
internal fun LocationGroup(
    pair: Pair<String, List<LocationItem>>,
    onLocationSelected: (LocationItem) -> Unit
) {
    // The first element of the pair is the branch header; the second element holds the locations
    // listed under it.
    val (branchName, locations) = pair
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = branchName,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody1
        )

        // Each location gets one full-width button, in list order, and a click passes that exact
        // item to the callback. An empty list renders only the header.
        for (location in locations) {
            Button(
                onClick = { onLocationSelected(location) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                Text(
                    text = location.locationName,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}
