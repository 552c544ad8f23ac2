/*
 * Shows two selection dialogs, one for work-intent statuses and one for locations, each reporting
 * its result through onDismiss. Each dialog keeps the current choice and a "changed" flag in
 * remembered state. A row tap sets both values, and a LaunchedEffect keyed on the flag then calls
 * onDismiss with the new choice. Back press or an outside tap also calls onDismiss, passing
 * whatever is selected then, which is the incoming item (possibly null) if nothing was tapped.
 */
package co.dorbetor.ui.workintents.create.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import co.dorbetor.data.entities.intents.IntentCategoryType
import co.dorbetor.data.mappers.type
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.ui.compose.components.CTGDialog
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.withRespectToAA
import co.dorbetor.ui.workintents.R
import co.dorbetor.ui.workintents.theme.statusColor

@Composable
internal fun StatusOptionDialog(
    item: IntentStatusItem?,
    statuses: List<IntentStatusItem>,
    onDismiss: (selected: IntentStatusItem?) -> Unit
) {

    // Seeded from item only on first composition, so a later change to item does not reset the
    // selection while the dialog stays in composition.
    val selectedStatus = remember { mutableStateOf(item) }
    // Stays false until a row is tapped, which keeps the LaunchedEffect below from dismissing the
    // dialog as soon as it opens.
    val isStatusChanged = remember { mutableStateOf(false) }

    // groupBy keeps each type's first-appearance order and the input order within a group. For
    // example, [A(Working), B(other), C(Working)] gives Working=[A, C] followed by other=[B]. This
    // is recomputed on every recomposition because it is not remembered.
    val statusByTypes = statuses.groupBy { it.category.type }

    CTGDialog(
        onDismissRequest = {
            onDismiss(selectedStatus.value)
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
        contentAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(R.string.status_dialog_selection_title),
                style = MaterialTheme.typography.h6
            )

            Spacer(modifier = Modifier.padding(4.dp))

            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each lazy item is a whole group, so a header and all of its rows are composed
                // together rather than row by row.
                items(statusByTypes.toList()) { (type, typeStatuses) ->
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        text = if (type == IntentCategoryType.Working) {
                            stringResource(R.string.working)
                        } else {
                            // Any category type other than Working, not only one specific value,
                            // gets this label.
                            stringResource(R.string.not_working)
                        },
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.emphasizedBody1
                    )
                    for (subItem in typeStatuses) {
                        // The outer 4dp padding sits outside the tinted background and leaves a
                        // gap between rows. clickable is applied inside the background and before
                        // the inner 8dp padding, so the whole tinted area responds to taps.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                                .background(
                                    color = MaterialTheme.colors.secondary.copy(alpha = 0.12f),
                                    shape = MaterialTheme.shapes.small
                                )
                                .clickable {
                                    // Both writes happen in the same click. Flipping the flag from
                                    // false to true changes the LaunchedEffect key, which launches
                                    // the effect that reports this selection.
                                    selectedStatus.value = subItem
                                    isStatusChanged.value = true
                                }
                                .padding(vertical = 8.dp)
                                .clip(MaterialTheme.shapes.small),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically

                        ) {
                            // Draws a 20dp square swatch in the category's status colour, passed
                            // through withRespectToAA, ahead of the status name.
                            Box(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
                                    .size(20.dp)
                                    .background(
                                        color = subItem.category.statusColor()
                                            .withRespectToAA(),
                                        shape = MaterialTheme.shapes.small
                                    )
                            )
                            // weight(1f) lets the name take the rest of the row. The -16dp offset
                            // moves only where the text is drawn, not its layout, shifting the
                            // centred text toward the row's middle despite the swatch on the start
                            // side.
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .offset(x = (-16).dp),
                                text = subItem.name,
                                color = MaterialTheme.colors.secondary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.emphasizedBody1
                            )
                        }
                    }
                }
            }
            for (entry in statusByTypes.entries) {
            }
            // Close the dialog as soon as a status has been picked
            LaunchedEffect(isStatusChanged.value){
                // The effect also runs once on entry with the flag false. This check turns that
                // run into a no-op.
                if (isStatusChanged.value) {
                    // Reads the selection written in the same click, so it always gets the tapped
                    // status.
                    onDismiss(selectedStatus.value)
                }
            }
        })
}


@Composable
internal fun LocationsDialog(item: LocationItem?, locations: List<LocationItem>, onDismiss: (selected: LocationItem?) -> Unit) {

    // Plays the same role as selectedStatus: seeded once from item and returned on any dismissal.
    val selectedLocation = remember { mutableStateOf(item) }
    // Guards the LaunchedEffect the same way as isStatusChanged, so the dialog closes only after a
    // tap.
    val isLocationChanged = remember { mutableStateOf(false) }
    CTGDialog(onDismissRequest = {
        onDismiss(selectedLocation.value)
    },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
        contentAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(R.string.location_dialog_selection_title),
                style = MaterialTheme.typography.h6
            )

            Spacer(modifier = Modifier.padding(4.dp))

            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Items are produced by index over locations.size, so locations[it] stays in
                // bounds. An empty list shows only the title.
                items(locations.size) {
                    val subItem = locations[it]
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .background(
                                color = MaterialTheme.colors.secondary.copy(alpha = 0.12f),
                                shape = MaterialTheme.shapes.small
                            )
                            .clickable {
                                // Setting the flag restarts the effect below, which passes this
                                // location to onDismiss.
                                selectedLocation.value = subItem
                                isLocationChanged.value = true
                            }
                            .padding(vertical = 8.dp)
                            .clip(MaterialTheme.shapes.small),
                        text = subItem.locationName,
                        color = MaterialTheme.colors.secondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.emphasizedBody1
                    )
                }
            }
            // Close the dialog as soon as a location has been picked
            LaunchedEffect(isLocationChanged.value){
                // Skips the first launch, when nothing has been tapped yet.
                if (isLocationChanged.value) {
                    onDismiss(selectedLocation.value)
                }
            }
        })
}
