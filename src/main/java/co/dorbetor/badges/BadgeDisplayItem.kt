/*
 * Draws the header of one badge as a lazy-list item. A decoration sits at the top and gets the
 * viewCompliance callback. Below it is either the company logo, loaded through Coil, or a pass or
 * fail title when that load fails. The choice is made on every recomposition from the painter's
 * current state, so the title replaces the logo only after Coil reports an error.
 */
package co.dorbetor.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.dorbetor.badges.components.BadgeDecor
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.data.resultentities.BadgeDisplay
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.Scale

class BadgeDisplayItem(
    private val badge: BadgeDisplay,
    private val viewCompliance: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            // The flag is true only when compliance is neither null nor zero-length, so both null
            // and empty values give false.
            BadgeDecor(!badge.compliance.isNullOrEmpty(), viewCompliance)

            val companyLogoUri = badge.companyLogoUri
            // The request is rebuilt from the current context and logo URI, with a 150 ms
            // crossfade and FIT scaling so the whole logo fits inside its box.
            val painter = rememberImagePainter(
                request = LocalContext.current.let {
                    ImageRequest.Builder(it)
                        .data(companyLogoUri)
                        .crossfade(150)
                        .scale(Scale.FIT)
                        .build()
                }
            )

            // Falls back to the status title when the company logo can't be loaded
            if (painter.state is ImagePainter.State.Error) {
                Text(
                    text = stringResource(
                        if (badge.badgeStatus == ResultStatus.pass) {
                            R.string.dorbeTorTitle
                        } else {
                            R.string.notDorbeTorTitle
                        }
                    ),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            } else {
                // The image is also shown while the load is still pending. It uses the same top
                // and bottom padding as the fallback title, so both sit in the same spot.
                Image(
                    painter = painter,
                    contentDescription = "logo",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp, bottom = 8.dp)
                        .size(64.dp)
                )
            }
        }
    }
}
