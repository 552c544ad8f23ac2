/*
 * Renders a board section of work intents grouped by location: a header row with the group name,
 * then one clickable row per person showing name, title and a coloured status badge. LocationGroup
 * owns the layout of the section and delegates each entry to IntentItem, which passes the entry's
 * user details back through onUserSelected when tapped. The badge colour comes from statusColor,
 * which maps the intent category onto theme colours, so both read the same MaterialTheme and must
 * run inside a composition.
 */
package co.dorbetor.ui.workintents.board.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.dorbetor.base.extensions.capitalizeWords
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.resultentities.GroupedWorkIntents
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.IntentUserDetails
import co.dorbetor.ui.compose.theme.CTGLightGrey
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.ListHeader
import co.dorbetor.ui.compose.theme.textColorPrimary
import co.dorbetor.ui.compose.theme.withRespectToAA
import co.dorbetor.ui.workintents.theme.notworking
import co.dorbetor.ui.workintents.theme.onsite
import co.dorbetor.ui.workintents.theme.remote

/**
 * Lays out one location section; the caller's modifier is applied only to the outer column, while
 * header and rows always fill its width.
 */
@Composable
fun LocationGroup(
    modifier: Modifier = Modifier,
    locationGroup: GroupedWorkIntents,
    onUserSelected: (IntentUserDetails) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The zero-corner shape keeps the header background a plain rectangle that reaches both
        // edges.
        Text(
            text = locationGroup.name,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.ListHeader,
                    shape = RoundedCornerShape(ZeroCornerSize)
                ).padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.CTGLightGrey,
            thickness = 1.dp
        )
        // Rows keep the order of locationGroup.data and each is followed by its own divider, so an
        // empty group still shows the header and the single divider under it.
        locationGroup.data.forEach { display ->
            IntentItem(
                Modifier.fillMaxWidth(),
                display = display,
                onUserSelected = onUserSelected
            )
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.CTGLightGrey,
                thickness = 1.dp
            )
        }
    }
}

/**
 * Draws one person's row and reports a tap by handing display.userDetails, not the whole display,
 * to onUserSelected.
 */
@Composable
private fun IntentItem(
    modifier: Modifier = Modifier,
    display: IntentDisplay,
    onUserSelected: (IntentUserDetails) -> Unit
) {
    // clickable comes before padding, so the padded margin is part of the tap area; the caller's
    // modifier is chained last and so sizes the content inside that padding.
    Row(
        modifier = Modifier
            .clickable {
                onUserSelected(display.userDetails)
            }
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name column takes half the row, and Row then offers the badge only the width left
        // over; with 300dp of content the column gets 150dp and the badge 0.8 × 150 = 120dp,
        // pushed to the end by SpaceBetween.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
        ) {
            Text(
                text = display.fullName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.emphasizedBody1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = display.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }
        // Long status labels are cut to one line with an ellipsis rather than growing the badge.
        Box(
            modifier = Modifier.fillMaxWidth(0.8f).background(
                color = statusColor(display).withRespectToAA()
            )
        ) {
            // The text colour follows isValidCategory, but the background follows statusColor().
            // If they disagree, white text can land on the light grey fallback, so change both
            // together.
            Text(
                text = display.statusLabel.capitalizeWords(),
                modifier = Modifier.fillMaxWidth().padding(4.dp),
                color = if (display.isValidCategory)
                    Color.White
                else
                    MaterialTheme.colors.textColorPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Categories other than remote, onsite and notworking, including any new ones, fall back to the
 * light grey used by the dividers.
 */
@Composable
private fun statusColor(display: IntentDisplay) : Color {
    return when (display.category) {
        IntentCategory.remote -> MaterialTheme.colors.remote
        IntentCategory.onsite -> MaterialTheme.colors.onsite
        IntentCategory.notworking -> MaterialTheme.colors.notworking
        else -> MaterialTheme.colors.CTGLightGrey
    }
}
