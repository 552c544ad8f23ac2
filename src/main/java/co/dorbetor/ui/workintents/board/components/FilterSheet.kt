/*
 * Compose UI for a filter panel where the user picks at most one location and any number of groups
 * and localities, then passes those picks to onApplyFilters as a FilterRequest. The three
 * selections live in WorkScheduleFilterSheet as remembered state, seeded from the isSelected flags
 * of the incoming lists. The private section composables only draw rows and report clicks upward,
 * and the parent swaps in new immutable lists. updateState rebuilds the request from the current
 * selections, and the apply button sends it.
 */
package co.dorbetor.ui.workintents.board.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.dorbetor.data.entities.SelectableItem
import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.ui.compose.components.CTGButton
import co.dorbetor.ui.compose.components.CTGCheckbox
import co.dorbetor.ui.compose.components.CTGRadioButton
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.workintents.R

@Composable
fun WorkScheduleFilterSheet(
    modifier: Modifier = Modifier,
    locations: List<SelectableItem<NameAndUid>>,
    groups: List<SelectableItem<NameAndUid>>,
    localities: List<SelectableItem<NameAndUid>>,
    onApplyFilters: (FilterRequest) -> Unit,
) {
    // Keyed on locations, so a new list that is not equal to the old one discards the user's
    // choice and re-seeds it. find keeps only the first item flagged selected, and the value is
    // null when none is flagged.
    var selectedLocation by remember(locations) {
        mutableStateOf(
            locations.find {
                it.isSelected
            }?.data
        )
    }

    // Every flagged group is kept, in input order. This state is also reset whenever a different
    // groups list arrives.
    var selectedGroups by remember(groups) {
        mutableStateOf(groups.filter { it.isSelected }.map { it.data })
    }
    var selectedLocalities by remember(localities) {
        mutableStateOf(localities.filter { it.isSelected }.map { it.data })
    }

    // The request is built again here on each recomposition, but it is only delivered when the
    // apply button is clicked.
    val filterRequest = updateState(selectedLocation, selectedGroups, selectedLocalities)
    val listState = rememberLazyListState()
    Column(
        modifier = modifier.defaultMinSize(minHeight = 1.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.filters_sheet_title),
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.h6
        )
        Divider()
        Spacer(Modifier.padding(8.dp))
        // Taking 80% of the available height leaves space below the list for the apply button.
        LazyColumn(
            Modifier.fillMaxHeight(0.8f),
            state = listState,
        ) {
            item {
                Locations(
                    locations = locations,
                    selectedLocation = selectedLocation,
                ) {
                    // Picking a radio row replaces any earlier location, so at most one location
                    // is ever held.
                    selectedLocation = it
                }
            }
            item {
                Spacer(Modifier.padding(8.dp))
            }
            item {
                Groups(
                    groups = groups,
                    selectedGroups = selectedGroups
                ) { isChecked, group ->
                    val newList = selectedGroups.toMutableList()
                    // The edit is made on a copy and then assigned as a new list, which changes
                    // the state value and triggers recomposition. Mutating the held list in place
                    // would not notify Compose.
                    if (isChecked) {
                        newList.add(group)
                    } else {
                        // remove drops the first element equal to group. If no such element
                        // exists, the list is left as it was.
                        newList.remove(group)
                    }
                    selectedGroups = newList.toList()
                }
            }
            item {
                Spacer(Modifier.padding(8.dp))
            }
            item {
                Localities(
                    localities = localities,
                    selectedLocalities = selectedLocalities,
                ) { isChecked, locality ->
                    val newList = selectedLocalities.toMutableList()
                    if (isChecked) {
                        newList.add(locality)
                    } else {
                        newList.remove(locality)
                    }
                    selectedLocalities = newList.toList()
                }
            }
        }
        Surface(
            modifier = Modifier.fillMaxWidth()
        ) {

            CTGButton(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                label = stringResource(R.string.apply_filters)
            ) {
                // This sends the request built from the selections at the last recomposition, not
                // at the moment of the click.
                onApplyFilters(filterRequest)
            }
        }
    }
}

@Composable
private fun Locations(
    locations: List<SelectableItem<NameAndUid>>,
    selectedLocation: NameAndUid?,
    onSelectionChange: (NameAndUid) -> Unit
) {
    Text(
        text = stringResource(R.string.locations),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.emphasizedBody1
    )

    locations.forEach {
        // Rows match by uid rather than object identity. With a null selection, every radio row
        // shows unchecked.
        val checked = selectedLocation?.uid == it.data.uid
        CTGRadioButton(
            Modifier.fillMaxWidth(),
            checked,
            text = it.data.name,
            onClick = { onSelectionChange(it.data) }
        )
    }
}

@Composable
private fun Groups(
    groups: List<SelectableItem<NameAndUid>>,
    selectedGroups: List<NameAndUid>,
    onSelectionChange: (Boolean, NameAndUid) -> Unit
) {
    Text(
        text = stringResource(R.string.groups),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.emphasizedBody1
    )
    groups.forEach {
        // A row shows checked when any selected group has the same uid. For example, if the
        // selected groups hold uids 3 and 7, only the rows for 3 and 7 appear ticked.
        val checked = selectedGroups.any { group ->
            group.uid == it.data.uid
        }
        CTGCheckbox(
            Modifier.fillMaxWidth(),
            checked,
            text = it.data.name,
            onCheckedChange = { isChecked -> onSelectionChange(isChecked, it.data) }
        )
    }
}

@Composable
private fun Localities(
    localities: List<SelectableItem<NameAndUid>>,
    selectedLocalities: List<NameAndUid>,
    onSelectionChange: (Boolean, NameAndUid) -> Unit
) {
    Text(
        text = "Localities",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.emphasizedBody1
    )
    localities.forEach {
        // This uses the same uid match as Groups, so a selected locality appears ticked even if it
        // is a separate object.
        val checked = selectedLocalities.any { locality ->
            locality.uid == it.data.uid
        }
        CTGCheckbox(
            Modifier.fillMaxWidth(),
            checked,
            text = it.data.name,
            onCheckedChange = { isChecked -> onSelectionChange(isChecked, it.data) }
        )
    }
}

@Composable
private fun updateState(
    selectedLocation: NameAndUid?,
    selectedGroups: List<NameAndUid>,
    selectedLocalities: List<NameAndUid>
): FilterRequest {
    // The request is remembered under all three selections as keys. If selectedGroups changes from
    // [A] to [A, B], the keys differ and a new FilterRequest is built. Recompositions that leave
    // all three values equal reuse the same instance.
    return remember(selectedLocation, selectedGroups, selectedLocalities) {
        FilterRequest(selectedLocation, selectedGroups, selectedLocalities)
    }
}
