/*
 * Renders the badge screen body: a centered progress spinner while loading, otherwise a horizontal
 * pager with one page per badge. Page keys and page contents come from BadgePageKey and
 * BadgePageContent, both built from the view state, padding, compliance state and action callback
 * given at construction. The host calls the instance like a composable function and passes the
 * current loading flag on each recomposition.
 */
@file:OptIn(ExperimentalPagerApi::class)

package co.dorbetor.badges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

class BadgeBodyContent(
    private val viewState: BadgeViewState,
    private val pagerState: PagerState,
    private val padding: PaddingValues,
    private val complianceState: MutableState<String>,
    private val actioner: (BadgeAction) -> Unit,
) {

    @ExperimentalPagerApi
    @Composable
    operator fun invoke(isLoading: Boolean) {
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.secondary
                )
            }
        } else {
            // When loading has finished but the badge list is empty, nothing is drawn, not even an
            // empty pager.
            if (viewState.badges.isNotEmpty()) {
                HorizontalPager(
                    count = viewState.badges.size,
                    state = pagerState,
                    key = BadgePageKey(viewState),
                    content = BadgePageContent(viewState, padding, complianceState, actioner)
                )
            }
        }
    }

}
