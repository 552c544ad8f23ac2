package co.dorbetor.reservations.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Header item for a lazy list. It shows month and dayOfMonth joined by one space (for example "March" and
 * "14" give "March 14"), above a thin divider.
 */
@Composable
internal fun LazyItemScope.ReservationListHeader(month: String, dayOfMonth: String) {
    Column {
        Text(
            text = "$month $dayOfMonth",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.h6,
        )
        // This empty Box is the divider: 1dp high, light gray, and as wide as the item.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color.LightGray)
        )
    }
}
