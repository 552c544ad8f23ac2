/*
 * Draws an overlay whose content stacks the caller's badgeDecor slot, the given title and a fixed
 * screening-required message as centred text, with a full-width button in the bottom bar that
 * calls takeScreening when tapped.
 */
package co.dorbetor.badges.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.dorbetor.badges.R
import co.dorbetor.ui.compose.components.CTGButton

/**
 * badgeDecor is drawn first, above the title. takeScreening goes straight to the button as its
 * click handler, and the composable keeps no state of its own.
 */
@Composable
fun ScreeningRequiredOverlay(
    title: String,
    badgeDecor: @Composable () -> Unit,
    takeScreening: () -> Unit
) {
    // Overlay gets two slots, the message column and the action bar; the 16.dp side padding on
    // both texts and on the button keeps their edges aligned.
    Overlay(overlayContent = {
        badgeDecor()
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium)
        )
        Text(
            text = stringResource(R.string.screening_required),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
    }, bottomBarContent = {
        CTGButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            label = stringResource(R.string.take_screening),
            onClick = takeScreening
        )
    })
}
