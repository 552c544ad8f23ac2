/*
 * Renders a flat header, with top-app-bar elevation, for stepping through days and filtering by a
 * text query. It reports every change upward through callbacks and never owns the date. Header
 * keeps only the query text and a flag for whether the picker is open. The shown date arrives as a
 * parameter, so arrow taps and picker choices only call onDateChanged and wait for the caller to
 * pass a new date back. Tapping the date text sets the flag, which puts DatePickerDialog into
 * composition. That helper shows a MaterialDatePicker through a fragment transaction, and closing
 * the picker clears the flag again through onDismiss.
 */
package co.dorbetor.ui.workintents.board.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.dorbetor.base.extensions.monthDayOfMonthOrdinal
import co.dorbetor.base.extensions.toDate
import co.dorbetor.base.extensions.toLocalDate
import co.dorbetor.ui.compose.components.text.SearchField
import co.dorbetor.ui.compose.extensions.requireActivity
import co.dorbetor.ui.compose.theme.emphasizedBody1
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import org.threeten.bp.LocalDate

@Composable
fun Header(
    modifier: Modifier = Modifier,
    date: LocalDate,
    onSearchQueryChanged: (String) -> Unit,
    onDateChanged: (LocalDate) -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(ZeroCornerSize),
        elevation = AppBarDefaults.TopAppBarElevation,
    ) {
        // Keeping the full TextFieldValue here lets the field keep its cursor and selection across
        // recompositions, while only the plain text goes to onSearchQueryChanged.
        var searchQuery by remember { mutableStateOf(TextFieldValue()) }

        // True from the tap on the date text until the picker reports cancel or dismiss.
        var showDatePicker by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Offsets are relative to the incoming date, so June 10 proposes June 9 here and
                // June 11 from the next-day button. The label only changes once the caller
                // recomposes with the new date.
                IconButton(
                    onClick = { onDateChanged(date.minusDays(1)) }
                ) {
                    PreviousDayIcon()
                }

                val showPickerClick = { showDatePicker = true }

                Text(
                    text = date.monthDayOfMonthOrdinal(),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = showPickerClick),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.emphasizedBody1
                )

                IconButton(
                    onClick = { onDateChanged(date.plusDays(1)) }
                ) {
                    NextDayIcon()
                }
            }

            // Every edit is forwarded, including ones that leave the text empty.
            val onQueryChange: (TextFieldValue) -> Unit = {
                searchQuery = it
                onSearchQueryChanged(it.text)
            }

            // A fresh TextFieldValue also drops the old selection, and the caller receives an
            // empty query exactly as if every character had been deleted.
            val clearQuery = {
                searchQuery = TextFieldValue()
                onSearchQueryChanged("")
            }

            SearchField(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                value = searchQuery,
                onValueChange = onQueryChange,
                placeholder = { SearchPlaceholder() },
                colors = TextFieldDefaults.textFieldColors(
                    cursorColor = MaterialTheme.colors.secondary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLabelColor = MaterialTheme.colors.primary
                ),
                onFieldCleared = clearQuery
            )
        }

        AnimatedVisibility(
            visible = showDatePicker
        ) {
            if (showDatePicker) {
                val pickerDate = date.toDate()

                // The picker's Date is converted to a LocalDate and moved one day later before
                // comparing. A pick that converts to March 4 is reported as March 5, and nothing
                // is reported if the header already shows March 5.
                val onNewDate = { newDate: Date ->
                    newDate
                        .toLocalDate()
                        .plusDays(1)
                        .let { shiftedDate ->
                            // Only report a date that differs from the current one
                            if (shiftedDate != date) {
                                onDateChanged(shiftedDate)
                            }
                        }
                }

                // Passed as onDismiss, so cancelling or dismissing the picker removes
                // DatePickerDialog from composition.
                val dismissPicker = { showDatePicker = false }

                DatePickerDialog(
                    date = pickerDate,
                    onUpdatedDate = onNewDate,
                    onDismiss = dismissPicker
                )
            }
        }
    }
}

/**
 * Bridges Compose to the fragment-based MaterialDatePicker by showing it as a side effect during
 * composition. Remembered state ensures one picker per visit rather than one per recomposition.
 */
@Composable
private fun DatePickerDialog(
    date: Date,
    onUpdatedDate: (Date) -> Unit,
    onDismiss: () -> Unit
) {
    // The activity supplies the supportFragmentManager whose transaction shows the picker.
    val activity = LocalContext.requireActivity()
    // Commit id of the transaction showing the picker; null while no picker is shown
    var pickerTransactionId by remember { mutableStateOf<Int?>(null) }

    // A non-null id means a picker is already on screen, so later recompositions skip building
    // another.
    if (pickerTransactionId == null) {
        MaterialDatePicker
            .Builder
            .datePicker()
            .setSelection(date.time)
            .build()
            .also { picker ->
                picker.addOnPositiveButtonClickListener {
                    // The selection arrives as epoch milliseconds and is wrapped in a Date.
                    // Clearing the id allows a later composition to show a fresh picker.
                    onUpdatedDate(Date(it))
                    pickerTransactionId = null
                }

                // Cancel and dismiss both clear the header's flag and the stored id.
                picker.addOnCancelListener {
                    onDismiss()
                    pickerTransactionId = null
                }

                picker.addOnDismissListener {
                    onDismiss()
                    pickerTransactionId = null
                }

                // show commits the transaction and returns its commit id, which marks the picker
                // as shown and is kept by remember across recompositions. The picker's string form
                // serves as the fragment tag.
                pickerTransactionId =
                    picker.show(activity.supportFragmentManager.beginTransaction(), picker.toString())
            }
    }
}
