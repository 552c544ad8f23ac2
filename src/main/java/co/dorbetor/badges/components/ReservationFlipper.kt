/*
 * Shows a location icon beside one reservation's location name, and lets the user tap to step
 * through the list. A remembered index chooses which reservation is shown, and a tap moves it to
 * the next one. AnimatedContent watches that index and, on each change, slides the new name up
 * from below while the old one slides out above and fades.
 */
package co.dorbetor.badges.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.dorbetor.badges.R
import co.dorbetor.badges.theme.locationName
import co.dorbetor.data.resultentities.BadgeReservationDisplay
import co.dorbetor.ui.compose.components.text.AutoSizeText

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ReservationFlipper(
    modifier: Modifier = Modifier,
    reservations: List<BadgeReservationDisplay>
) {
    val count = reservations.size
    // An empty list emits nothing at all, not even the icon.
    if (count > 0) {
        // Keying remember on count resets the index to 0 whenever the list size changes. For
        // example, if the list shrinks from 3 to 2 while index 2 is shown, the index goes back to
        // 0. A new list of the same size keeps the current index.
        var selected by remember(count) { mutableStateOf(0) }
        // Tapping cycles through the reservations, wrapping back to the first one.
        Row(modifier =
        modifier
            .clickable(enabled = count > 1) { selected = if (selected + 1 >= count) 0 else selected + 1 },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description marks the icon as decorative for accessibility
            // services.
            Icon(
                painterResource(R.drawable.ic_location_name),
                null,
                Modifier.padding(end = 8.dp),
                tint = MaterialTheme.colors.locationName
            )
            // During a transition the lambda can still be called with an outgoing index. getOrNull
            // shows empty text, instead of throwing, when that index is past the end of the
            // current list.
            AnimatedContent(
                targetState = selected,
                transitionSpec = {
                    (slideInVertically { height -> height } + fadeIn()) with
                            (slideOutVertically { height -> -height } + fadeOut(animationSpec = tween(200)))
                }
            ) { index ->
                AutoSizeText(
                    text = reservations.getOrNull(index)?.locationName ?: "",
                    color = MaterialTheme.colors.locationName,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}
