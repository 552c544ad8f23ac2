/*
 * Builds the screen for creating work intents with Jetpack Compose, as four layered overloads of
 * WorkIntentCreate. The public entry gets a Hilt view model. The next layer feeds the view model's
 * state flow into the UI, turns callbacks into submitted actions and collects one-off effects. The
 * third wraps the content in a scaffold, crossfades on the loading flag and shows errors as
 * snackbars. The internal overload keeps the form state: choosing a status may reveal a location
 * picker, dates open once the needed choices exist, and Save passes the chosen day entries and the
 * hide flag upward.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import co.dorbetor.base.extensions.toDate
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.ui.compose.components.CTGButton
import co.dorbetor.ui.compose.components.CTGCheckbox
import co.dorbetor.ui.compose.components.CTGScaffold
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.workintents.R
import co.dorbetor.ui.workintents.create.components.DateSelection
import co.dorbetor.ui.workintents.create.components.LocationSelection
import co.dorbetor.ui.workintents.create.components.LocationsDialog
import co.dorbetor.ui.workintents.create.components.StatusOptionDialog
import co.dorbetor.ui.workintents.create.components.StatusSelection
import com.google.accompanist.insets.navigationBarsWithImePadding
import java.util.Date
import org.threeten.bp.LocalDate

@Composable
fun WorkIntentCreate(navController: NavController) {
    // If no ViewModelStoreOwner is in the composition, checkNotNull throws an
    // IllegalStateException with this message before hiltViewModel runs.
    val model =
        hiltViewModel<WorkIntentCreateViewModel>(
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
    WorkIntentCreate(model, navController)
}

@Composable
private fun WorkIntentCreate(
    model: WorkIntentCreateViewModel,
    navController: NavController
) {
    // Set again on every recomposition, so the view model always holds the controller passed most
    // recently.
    model.navController = navController
    // WorkIntentCreateViewState.Empty is what the UI renders until the flow emits its first state.
    val viewState = rememberFlowWithLifecycle(model.state).collectAsState(WorkIntentCreateViewState.Empty)
    WorkIntentCreate(
        state = viewState.value,
        onMonthChanged = { model.submitAction(WorkIntentCreateAction.ChangeMonth(it)) },
        onSubmit = { intents, isHidden ->
            model.submitAction(WorkIntentCreateAction.Create(intents, isHidden))
        }
    )
    val context = LocalContext.current
    // Keyed on the effects object, so collection restarts only if that object changes, and it is
    // cancelled when this composable leaves the composition; each effect goes to a collector built
    // with the current context.
    LaunchedEffect(model.effects) {
        model.effects.collect(ToastEffectCollector(context))
    }
}

@Composable
private fun WorkIntentCreate(
    state: WorkIntentCreateViewState,
    onMonthChanged: (LocalDate) -> Unit,
    onSubmit: (List<IntentDisplay>, Boolean) -> Unit
) {
    // The SnackbarHostState is remembered so queued or visible snackbars survive recomposition.
    val scaffoldState = rememberScaffoldState(snackbarHostState = remember { SnackbarHostState() })
    CTGScaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsWithImePadding(),
        scaffoldState = scaffoldState,
        topBar = { WorkIntentCreateTopBar() }
    ) { padding ->
        Crossfade(targetState = state.loading) {
            // The builder's result is invoked with the crossfade's own value, so the outgoing and
            // incoming frames each render with their own loading flag instead of the latest one.
            WorkIntentCreateContent(
                padding = padding,
                viewState = state,
                onMonthChanged = onMonthChanged,
                onSubmit = onSubmit
            )(it)
        }
    }
    // Keyed on the error object: a new error restarts the effect and shows it, re-emitting the
    // same error shows nothing again, and null shows nothing; a change while a snackbar is up
    // cancels that showSnackbar call.
    LaunchedEffect(state.error) {
        state.error?.let {
            scaffoldState.snackbarHostState.showSnackbar(it.message)
        }
    }
}

@Composable
internal fun WorkIntentCreate(
    modifier: Modifier = Modifier,
    statuses: List<IntentStatusItem>,
    locations: List<LocationItem>,
    intents: List<IntentDisplay>,
    submitting: Boolean,
    onMonthChanged: (LocalDate) -> Unit,
    onSubmit: (List<IntentDisplay>, Boolean) -> Unit
) {
    // Keyed on the list, so a new statuses list resets the selection to null; the same holds for
    // locations below.
    val selectedStatus = rememberSaveable(statuses) { mutableStateOf<IntentStatusItem?>(null) }
    val selectedLocation = rememberSaveable(locations) { mutableStateOf<LocationItem?>(null) }
    // Evaluates to false while no status is chosen.
    val requiresLocationSelection = derivedStateOf { selectedStatus.value?.requiresLocation ?: false }
    // Example: a status with requiresLocation true and no location picked gives false, and picking
    // a location turns it true; a status without that flag gives true as soon as it is chosen.
    val showDateSelection = derivedStateOf {
        if (requiresLocationSelection.value) {
            selectedLocation.value != null
        } else {
            selectedStatus.value != null
        }
    }
    val isHidden = remember { mutableStateOf(false) }
    // Keyed by Date, so choosing a day that is already present replaces its entry instead of
    // adding a second one; the map's values are what Save submits.
    val selectedDates = rememberSaveable { mutableStateOf<Map<Date, IntentDisplay>>(emptyMap()) }
    val showStatusOptions = remember { mutableStateOf(false) }
    val showLocations = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
    ) {
        // Animates between 0 and 16 dp and pads both animated sections, so extra spacing appears
        // only while the location row is shown.
        val additionalViewPadding by animateDpAsState(targetValue = if (requiresLocationSelection.value) 16.dp else 0.dp)
        StatusSelection(
            item = selectedStatus.value,
            onClick = { showStatusOptions.value = true }
        )
        AnimatedVisibility(
            modifier = Modifier.padding(vertical = additionalViewPadding),
            visible = requiresLocationSelection.value
        ) {
            LocationSelection(
                location = selectedLocation.value?.locationName,
                isSingleLocationAvailable = locations.size == 1,
                onClick = ShowLocationsOpener(showLocations)
            )
        }
        AnimatedVisibility(
            modifier = Modifier.padding(vertical = additionalViewPadding),
            visible = showDateSelection.value
        ) {
            // Recomputed only when the intents list changes, pairing each intent's day, converted
            // with toDate, with the intent itself.
            val mappedIntents = remember(intents) { intents.map { it.day.toDate() to it } }
            DateSelection(
                selections = selectedDates.value.toList(),
                currentIntents = mappedIntents,
                onDaySelected = remember(selectedDates, selectedStatus, selectedLocation) {
                    WorkIntentCreateDateAdded(
                        selections = selectedDates,
                        status = selectedStatus,
                        selectedLocation = selectedLocation
                    )
                },
                onDayUnselected = remember(selectedDates) { WorkIntentCreateDateRemoved(selectedDates) },
                onMonthChanged = onMonthChanged
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        CTGCheckbox(
            checked = isHidden.value,
            onCheckedChange = { isHidden.value = it },
            text = stringResource(id = R.string.hide_my_status)
        )
        Spacer(modifier = Modifier.padding(16.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            CTGButton(
                modifier = Modifier.align(Alignment.Center),
                label = stringResource(id = R.string.save),
                enabled = selectedDates.value.isNotEmpty() && !submitting,
                onClick = { onSubmit(selectedDates.value.values.toList(), isHidden.value) }
            )
            // Drawn centred over the button in the same Box while submitting.
            if (submitting) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.secondary
                )
            }
        }
    }
    // Placed outside the Column, so the dialog is neither scrolled nor padded with the form; its
    // dismiss handler gets the coroutine scope, the visibility flag, the locations and both
    // selection holders.
    AnimatedVisibility(visible = showStatusOptions.value) {
        StatusOptionDialog(
            item = selectedStatus.value,
            statuses = statuses,
            onDismiss = StatusSelectedHandler(
                scope = scope,
                showStatusOptionsState = showStatusOptions,
                locations = locations,
                statusState = selectedStatus,
                selectedLocationState = selectedLocation
            )
        )
    }
    // The location dialog's dismiss handler gets the scope, its visibility flag and the location
    // holder, so closing it works on the same state the form reads.
    AnimatedVisibility(visible = showLocations.value) {
        LocationsDialog(
            item = selectedLocation.value,
            locations = locations,
            onDismiss = LocationSelectedHandler(
                scope = scope,
                showLocationsState = showLocations,
                selectedLocationState = selectedLocation
            )
        )
    }
}
