/*
 * Thin Compose entry points for the badge pager that pass their arguments straight to
 * BadgeBodyContent, BadgeIdLambda and BadgePage.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BadgeContent(
    isLoading: Boolean,
    viewState: BadgeViewState,
    pagerState: PagerState,
    padding: PaddingValues,
    compliance: MutableState<String>,
    actioner: (BadgeAction) -> Unit
) {
    // BadgeBodyContent returns a function, which is then invoked with isLoading.
    BadgeBodyContent(viewState, pagerState, padding, compliance, actioner)(isLoading)
}

/**
 * Maps a page index to its pager key, built from the view state.
 */
internal fun BadgePageKey(viewState: BadgeViewState): (Int) -> Any = BadgeIdLambda(viewState)

/**
 * The returned lambda draws BadgePage for whichever page index the pager passes in.
 */
@OptIn(ExperimentalPagerApi::class)
internal fun BadgePageContent(
    viewState: BadgeViewState,
    padding: PaddingValues,
    compliance: MutableState<String>,
    actioner: (BadgeAction) -> Unit
): @Composable PagerScope.(Int) -> Unit = { page ->
    BadgePage(page, viewState, padding, compliance, actioner)
}
