/*
 * Draws the overlay shown for a failed screening. It is built from the Overlay slots: the content
 * slot holds the caller's decoration, the icon, an optional title and subtitle, a QR code when
 * on-site screening is required, and the instruction text. The bottom bar holds a retake button.
 * Before anything is drawn, it signals expiry through onExpired.
 */
package co.dorbetor.badges.components

import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import co.dorbetor.badges.R
import co.dorbetor.base.extensions.toHtml
import co.dorbetor.base.extensions.replaceLineBreaksWithHtml
import co.dorbetor.badges.utils.createQR
import co.dorbetor.data.entities.badges.ScreeningInstruction
import co.dorbetor.ui.compose.components.CTGButton
import co.dorbetor.ui.compose.utils.minutesLeft
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import java.util.Date

/**
 * The date is used only for the expiry check. The qrCodeUrl is used only when the instruction
 * requires on-site screening.
 */
@Composable
fun FailedScreeningOverlay(
    badgeDecor: @Composable () -> Unit,
    icon: Painter,
    qrCodeUrl: String,
    instruction: ScreeningInstruction?,
    date: Date?,
    onExpired: () -> Unit,
    takeScreening: () -> Unit,
) {
    // This runs during composition, not in an effect, so onExpired fires on every recomposition
    // while minutesLeft reports zero. The overlay is still composed afterwards in the same pass.
    if (minutesLeft(date) == 0) onExpired()
    Overlay(overlayContent = {
        badgeDecor() // this is the decoration part

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(fraction = 0.2F)
                .aspectRatio(1F),
            tint = Color.Unspecified
        )

        instruction?.title?.takeIf { it.isNotEmpty() }?.let {
            // The title shows only when it is non-null and non-empty. A null instruction therefore
            // shows neither the title nor the subtitle.
            Text(
                text = it,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium)
            )
        }

        instruction?.subTitle?.takeIf { it.isNotEmpty() }?.let {
            // Uses symmetric vertical padding, unlike the title's top-only padding, so it also
            // spaces what comes next.
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            )
        }

        if (instruction?.requiresOnSiteScreening() == true) {
            // A null instruction counts as not requiring the QR code. The factory builds only an
            // empty image view. The update block sets the bitmap from qrCodeUrl.
            AndroidView(factory = {
                AppCompatImageView(it)
            }, modifier = Modifier
                .fillMaxWidth(fraction = .5F)
                .aspectRatio(1F)
                .padding(vertical = 16.dp), update = {
                it.setImageBitmap(qrCodeUrl.createQR())
            })
        }

        AndroidView(factory = {
            MaterialTextView(it).apply {
                // This is set in the factory only, so later changes to instruction do not reach
                // the view. A null instruction or content leaves the text null.
                text = instruction?.content?.replaceLineBreaksWithHtml()?.toHtml()
                // Without this, links in the HTML content would render but not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // The classic View does not take Compose's text colour, so the colour is resolved
                // from the theme attribute instead.
                setTextColor(
                    MaterialColors.getColor(this, R.attr.colorOnBackground)
                )
            }
        }, modifier = Modifier.fillMaxWidth(fraction = 0.8F))
    }, bottomBarContent = {
        Row(
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
        ) {
            // The button spans the full row width and calls takeScreening directly on click.
            CTGButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = stringResource(id = R.string.retake_screening),
                onClick = takeScreening,
            )
        }
    })
}
