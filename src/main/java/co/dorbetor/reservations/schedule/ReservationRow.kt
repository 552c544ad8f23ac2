/*
 * Renders one reservation as a single lazy-list row, with the location name on the left and the
 * status label, passed through capitalize, on the right, both styled emphasizedBody2. Each text
 * has weight 1f, so the two split the row's width equally.
 */
package co.dorbetor.reservations.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.dorbetor.base.extensions.capitalize
import co.dorbetor.data.resultentities.ReservationWithDate
import co.dorbetor.ui.compose.theme.emphasizedBody2

/**
 * Lazy list row for one reservation.
 */
@Composable
internal fun LazyItemScope.ReservationItem(date: ReservationWithDate) {
    // With Top alignment, both texts start at the same top edge when one wraps onto more lines
    // than the other.
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = date.locationName,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.emphasizedBody2
        )

        // TextAlign.End keeps the status against the row's right edge inside its half, even when
        // the label is short.
        Text(
            text = date.status.label.capitalize(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.emphasizedBody2
        )
    }
}
