/*
 * Shows a work schedule screen: a header for date and search, a list of location groups, a filter
 * bottom sheet, a notify button and snackbars for errors or lost network. The public composable
 * collects view-model state and turns every user event into a WorkScheduleAction sent through
 * submitAction. One-off effects from the view model, such as OpenFilterSheet, are collected
 * separately to open the sheet. The private overload only lays out the given state and reports
 * events through callbacks, so it holds no view-model reference.
 */
package co.dorbetor.ui.workintents.board

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.dorbetor.data.resultentities.IntentUserDetails
import co.dorbetor.ui.compose.components.CTGScaffold
import co.dorbetor.ui.compose.components.SwipeDismissSnackbar
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.workintents.R
import co.dorbetor.ui.workintents.board.components.Header
import co.dorbetor.ui.workintents.board.components.LocationGroup
import co.dorbetor.ui.workintents.board.components.WorkScheduleFilterSheet

import com.google.accompanist.insets.navigationBarsWithImePadding

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

/**
 * Binds the view model to the stateless layout below, owning the sheet state, the snackbar host
 * and the effect collectors.
 */
@Composable
fun WorkSchedule(
    viewModel: WorkScheduleViewModel,
    goToNotify: () -> Unit,
    goToUserSchedule: (IntentUserDetails) -> Unit
) {
    // Empty is rendered until the state flow emits its first value, so the first frame never waits
    // on the view model.
    val state = rememberFlowWithLifecycle(viewModel.state)
        .collectAsState(initial = WorkScheduleViewState.Empty)

    // Skipping HalfExpanded means the sheet only rests Hidden or Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Hiding the sheet is a suspend call, so click callbacks launch it in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()

    // One remembered host is handed to the scaffold and also used by the LaunchedEffect below, so
    // messages shown there appear in this screen's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect.
    val noNetwork = stringResource(id = R.string.no_network_available)

    // Applying filters first submits them and then hides the sheet, so the sheet closes even if
    // the filter result arrives later.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            WorkScheduleFilterSheet(
                locations = state.value.locations,
                groups = state.value.groups,
                localities = state.value.localities,
                onApplyFilters = {
                    viewModel.submitAction(WorkScheduleAction.ApplyFilters(it))
                    scope.launch { bottomSheetState.hide() }
                }
            )
        },
    ) {

        CTGScaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsWithImePadding(),
            floatingActionButton = {
                FloatingActionButton(onClick = goToNotify) {
                    // The button only triggers navigation through goToNotify; nothing is sent to
                    // the view model.
                    Icon(
                        imageVector = Icons.Default.NotificationsActive,
                        contentDescription = stringResource(id = R.string.notify)
                    )
                }
            },
            snackbarHost = { hostState ->
                SnackbarHost(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    hostState = hostState
                ) {
                    // Swiping the snackbar away sends ClearError, which changes the error key of
                    // the LaunchedEffect below and so cancels any message still showing.
                    SwipeDismissSnackbar(
                        data = it,
                        onDismissed = {
                            viewModel.submitAction(WorkScheduleAction.ClearError)
                        },
                        snackbar = { Snackbar(it) }
                    )
                }
            },
            scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
        ) { padding ->
            WorkSchedule(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                state = state.value,
                onDateChanged = {
                    viewModel.submitAction(WorkScheduleAction.DateChanged(it))
                },
                onSearchQueryChanged = {
                    viewModel.submitAction(WorkScheduleAction.SearchChanged(it))
                },
                onUserSelected = goToUserSchedule
            )
        }
    }

    // Restarts when either the error or the network flag changes, cancelling the running
    // showSnackbar. The offline message takes precedence: with onNetwork false and an error set,
    // only the no-network text is shown; with onNetwork true and error null, nothing is shown.
    LaunchedEffect(key1 = state.value.error, state.value.onNetwork) {
        if (!state.value.onNetwork) {
            snackbarHostState.showSnackbar(noNetwork)
        } else {
            state.value.error?.run {
                snackbarHostState.showSnackbar(
                    message = message,
                )
            }
        }
    }

    // Keyed on the effects object, so collection survives recompositions and only restarts if the
    // view model exposes a different effects instance.
    LaunchedEffect(key1 = viewModel.effects) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is OpenFilterSheet -> bottomSheetState.show()
            }
        }
    }
}

/**
 * Stateless layout: it renders the given state and passes each event to a callback.
 */
@Composable
private fun WorkSchedule(
    modifier: Modifier = Modifier,
    state: WorkScheduleViewState,
    onDateChanged: (LocalDate) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onUserSelected: (IntentUserDetails) -> Unit
) {

    // Held above the Crossfade, so the list keeps its scroll position when loading briefly swaps
    // the list out and back in.
    val lazyState = rememberLazyListState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            modifier = Modifier.fillMaxWidth(),
            date = state.visibleDate,
            onSearchQueryChanged = onSearchQueryChanged,
            onDateChanged = onDateChanged
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // Fades between the spinner and the list whenever the loading flag flips.
            Crossfade(targetState = state.loading) { loading ->
                if (loading) {
                    // Centred through the enclosing Box's scope, which provides align.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.secondary
                    )
                } else {
                    LazyColumn(state = lazyState) {
                        // One LocationGroup per entry in state.intents, addressed by position,
                        // with no stable keys supplied.
                        items(state.intents.size) { pos ->
                            LocationGroup(
                                modifier = Modifier.fillMaxWidth(),
                                locationGroup = state.intents[pos],
                                onUserSelected = onUserSelected
                            )
                        }
                    }
                }
            }
        }
    }
}
