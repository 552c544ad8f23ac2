/*
 * Shows compliance text in an overlay, rendering it as HTML in a classic Android text view with
 * tappable links, above a full-width button that calls the supplied dismiss callback.
 */
package co.dorbetor.badges.components

import android.text.method.LinkMovementMethod
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import co.dorbetor.badges.R
import co.dorbetor.base.extensions.replaceLineBreaksWithHtml
import co.dorbetor.base.extensions.toHtml
import co.dorbetor.ui.compose.components.CTGButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

@Composable
fun ComplianceOverlay(text: String, dismiss: () -> Unit) {
    Overlay(
        overlayContent = {
            AndroidView(
                factory = { context ->
                    MaterialTextView(context).apply {
                        // The text is set only in the factory, which runs once when the view is
                        // created; with no update block, a later change to text does not reach
                        // this view.
                        this.text = text.replaceLineBreaksWithHtml().toHtml()
                        // Without this movement method, link spans in the HTML would be drawn but
                        // would not respond to taps.
                        this.movementMethod = LinkMovementMethod.getInstance()
                        // The color is resolved from the view's own themed context, because a
                        // classic view does not follow Compose's color scheme.
                        this.setTextColor(MaterialColors.getColor(this, R.attr.colorOnBackground))
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        },
        bottomBarContent = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // The padding comes after fillMaxWidth, so it insets the button inside the full
                // row width.
                CTGButton(
                    label = stringResource(id = R.string.dismiss),
                    onClick = dismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
        }
    )
}
