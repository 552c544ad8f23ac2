/*
 * Renders one badge's title as a lazy-list item through AutoSizeText, centered, in the theme's h5
 * style at medium weight. It reads badge.title on every composition and keeps no state of its own.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.dorbetor.data.resultentities.BadgeDisplay
import co.dorbetor.ui.compose.components.text.AutoSizeText

class BadgeTitleItem(private val badge: BadgeDisplay) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AutoSizeText(
            text = badge.title,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(
                fontWeight = FontWeight.Medium
            ),
        )
    }
}
