/*
 * Renders the badge at one pager index, shrinking and fading it as it scrolls away from the
 * centre. Viewing compliance writes the badge's compliance text into the shared state, or an empty
 * string when it has none. Taking a screening sends TakeScreening for the badge's person.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.lerp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage

import kotlin.math.absoluteValue

@Composable
@ExperimentalPagerApi
fun PagerScope.BadgePage(
    pagerItem: Int,
    viewState: BadgeViewState,
    padding: PaddingValues,
    compliance: MutableState<String>,
    actioner: (BadgeAction) -> Unit
) {
    // The index must lie within viewState.badges, or this lookup throws.
    val badge = viewState.badges[pagerItem]

    BadgeAndCertifications(
        modifier = Modifier
            .fillMaxSize()
            .then(Modifier.padding(padding))
            .graphicsLayer {
                // Calculate the absolute offset for the current page from the scroll
                // position. We use the absolute value which allows us to mirror
                // any effects for both directions
                val pageOffset = calculateCurrentOffsetForPage(pagerItem).absoluteValue
                // Clamping keeps the fraction in 0..1. A centred page (offset 0) is drawn at full
                // size, a page one or more pages away at 0.55, and one half a page away at 0.775.
                val scale = lerp(
                    start = ScaleFactor(0.55f, 0.55f),
                    stop = ScaleFactor(1f, 1f),
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
                scaleX = scale.scaleX
                scaleY = scale.scaleY
                // Only the x component of this lerp is used, so alpha runs from 0.5 to 1, e.g.
                // 0.75 at half a page.
                alpha = lerp(
                    start = ScaleFactor(0.5f, 0.5f),
                    stop = ScaleFactor(1f, 1f),
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                ).scaleX
            },
        badge = badge,
        viewCompliance = { compliance.value = badge.compliance ?: "" },
        takeScreening = { actioner(BadgeAction.TakeScreening(badge.person)) }
    )
}
