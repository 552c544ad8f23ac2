/*
 * Renders the badge screen in Compose. The first overload obtains a Hilt view model, the second
 * collects its state flow and routes each user action to a navigation callback or back into the
 * view model, and the third lays out a scaffold with a pager of badges, snackbars and a compliance
 * overlay. A compliance text state is handed to the navigation icon and the content, and the
 * overlay shows whenever that text is non-empty; dismissing it resets the text to empty.
 * BadgeAndCertifications builds one badge's page and picks at most one screening overlay.
 */
@file:OptIn(ExperimentalPagerApi::class)

package co.dorbetor.badges

import android.util.Log
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.dorbetor.badges.components.BadgeDecor
import co.dorbetor.badges.components.ComplianceOverlay
import co.dorbetor.badges.components.FailedScreeningOverlay
import co.dorbetor.badges.components.ScreeningRequiredOverlay
import co.dorbetor.base.extensions.minutesBetween
import co.dorbetor.base.extensions.now
import co.dorbetor.data.resultentities.BadgeDisplay
import co.dorbetor.data.resultentities.Person
import co.dorbetor.ui.compose.components.CTGHorizontalPagerIndicator
import co.dorbetor.ui.compose.components.CTGScaffold
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.utils.KeepScreenOn
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@Composable
fun Badge(goBack: () -> Unit, takeScreening: (Person) -> Unit) {
    val badgeVm: BadgesViewModel = hiltViewModel<BadgesViewModel>()
    Badge(badgeVm, goBack, takeScreening)
    KeepScreenOn(true)
}

@Composable
fun Badge(
    viewModel: BadgesViewModel,
    goBack: () -> Unit,
    takeScreening: (Person) -> Unit
) {
    // Until the flow emits, the screen renders BadgeViewState.Empty.
    val viewState by rememberFlowWithLifecycle(viewModel.state)
        .collectAsState(initial = BadgeViewState.Empty)
    Badge(viewState, actioner = { action ->
        when (action) {
            BadgeAction.GoBack -> goBack()
            is BadgeAction.TakeScreening -> takeScreening(action.person)
            // Refresh calls the view model's refresh directly, while any other non-navigation
            // action goes through submitAction.
            BadgeAction.Refresh -> viewModel.refresh()
            else -> viewModel.submitAction(action)
        }
    })
}

@Composable
fun Badge(
    viewState: BadgeViewState,
    actioner: (BadgeAction) -> Unit
) {
    val compliance = remember { mutableStateOf("") }
    // Finds the page of the badge whose person.orgUid matches initialUid. For badges [A, B, C]
    // with C's uid this gives 2; an unknown uid or an empty list gives -1, which is raised to page
    // 0. rememberPagerState takes this only as its starting page.
    val index = viewState.badges.indexOfFirst { viewState.initialUid == it.person.orgUid }.coerceAtLeast(0)
    val pagerState = rememberPagerState(index)
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // The dots bar appears only when there is more than one page, and the snackbar host sits at
    // the top with side and bottom margins.
    CTGScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { BadgeNavigationIcon(compliance, actioner) },
                actions = { BadgeActions(actioner) },
                backgroundColor = MaterialTheme.colors.primarySurface
            )
        },
        bottomBar = { if (pagerState.pageCount > 1) PagerDots(pagerState) } ,
        topSnackBar = {
            SnackbarHost(
                it,
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) { data -> BadgeSnackbar(data, actioner) }
        }
    ) { paddings ->
        Crossfade(viewState.loading) {
            // Crossfade passes its own loading value, so the frame fading out keeps the state it
            // was keyed on rather than the current flag.
            BadgeContent(it, viewState, pagerState, paddings, compliance, actioner)
        }
    }
    if (compliance.value.isNotEmpty()) {
        ComplianceOverlay(compliance.value) { compliance.value = "" }
    }
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val noNet = stringResource(R.string.no_network_available)
    // The effect restarts when the error or the network flag changes, which cancels a snackbar
    // still showing. Being offline takes precedence over any error message.
    LaunchedEffect(viewState.error, viewState.onNetwork) {
        if (!viewState.onNetwork) {
            snackbarHostState.showSnackbar(noNet)
        } else viewState.error?.let { snackbarHostState.showSnackbar(it.message) }
    }
    // This combination means the fetch finished online without error but returned no badges.
    if (!viewState.loading && viewState.onNetwork && viewState.badges.isEmpty() && viewState.error == null) {
        val unableToGetBadges = stringResource(R.string.unable_to_retrieve_badges)
        // SideEffect runs after each recomposition in which this branch is taken, so each such
        // pass launches a showSnackbar call; SnackbarHostState shows queued calls one at a time.
        SideEffect {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(unableToGetBadges)
            }
        }
    }
}

@Composable
private fun PagerDots(pagerState: PagerState) {
    // An elevated full-width strip with the page indicator centred in it.
    Surface (modifier = Modifier
        .fillMaxWidth(),
        elevation = 8.dp
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp),
            Arrangement.Center,
            Alignment.Top
        ) {
            CTGHorizontalPagerIndicator(pagerState, activeColor = MaterialTheme.colors.primary)
        }
    }
}

@Composable
internal fun BadgeAndCertifications(
    modifier: Modifier = Modifier,
    badge: BadgeDisplay,
    viewCompliance: () -> Unit,
    takeScreening: () -> Unit,
) {
    // A missing validity end falls back to 1, which counts as not expired. A value of 0 starts the
    // page expired, and 30 does not. Because remember is keyed on this value, the flag is reset to
    // the fresh comparison whenever the minute count changes.
    val lastValidMinutes = badge.screeningValidTo()?.minutesBetween(now) ?: 1L
    // Set when the overlay countdown runs out
    var screeningExpiredWhileViewing by remember(lastValidMinutes) { mutableStateOf(lastValidMinutes < 1L) }
    Log.d("badge", "ewv=${screeningExpiredWhileViewing}")
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
            item(badge.compliance) { BadgeComplianceItem(badge, viewCompliance) }
            item { BadgeDetailsItem(badge) }
            item(badge.title) { with(BadgeTitleItem(badge)) { invoke() } }
            item(badge.reservations) { with(BadgeReservationsItem(badge)) { Item() } }
            // Each certification becomes one unkeyed row, and the expired flag is passed in so the
            // rows can react to it.
            with(badge.certifications) {
                items(size, null, itemContent = certificationItem(this, screeningExpiredWhileViewing, takeScreening))
            }
        }
        // Overlays are chosen in order: an expired countdown or a required screening wins, then
        // on-site screening, then failure, and otherwise none is shown.
        if (screeningExpiredWhileViewing || badge.isScreeningRequired()) {
            ScreeningRequiredOverlay(
                badge.title,
                { BadgeDecor(isComplianceVisible = !badge.compliance.isNullOrEmpty(), viewCompliance)},
                takeScreening
            )
        } else {
            // When the countdown to the validity end runs out, onExpired sets the flag, and the
            // next recomposition swaps this overlay for the screening-required one.
            if (badge.requiresOnSiteScreening()) {
                FailedScreeningOverlay(
                    { OnSiteScreeningTitle() },
                    icon = painterResource(R.drawable.icon_onsite),
                    qrCodeUrl = badge.qrCodeUrl,
                    instruction = badge.instructions,
                    date =  badge.screeningValidTo(),
                    onExpired = { screeningExpiredWhileViewing = true },
                    takeScreening = takeScreening,
                )
            } else if (badge.isFailure()) {
                // Same as the on-site overlay except for its title and icon, and it expires the
                // same way.
                FailedScreeningOverlay(
                    { FailedScreeningTitle() },
                    icon = painterResource(R.drawable.icon_failed),
                    qrCodeUrl = badge.qrCodeUrl,
                    instruction = badge.instructions,
                    date =  badge.screeningValidTo(),
                    onExpired = { screeningExpiredWhileViewing = true },
                    takeScreening = takeScreening,
                )
            }
        }
    }
}
