/*
 * Shows the submissions screen and renders each submission row. The public entry point gets a
 * SubmissionsViewModel from Hilt. A private overload collects the model's state flow and asks the
 * model to refresh once. A second overload draws the scaffold, its top bar and a loading-keyed
 * crossfade. Item lays out an icon, a title and description column, and a date, using an image
 * loader that can decode SVG.
 */
package co.dorbetor.ui.submission.status.view

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.dorbetor.data.resultentities.SubmissionItem
import co.dorbetor.ui.compose.components.CTGScaffold
import co.dorbetor.ui.compose.components.CTGTopAppBar
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.utils.DefaultMinSizes
import co.dorbetor.ui.compose.utils.LocalImageContrast
import co.dorbetor.ui.compose.utils.NetworkImage
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.util.DebugLogger
import com.google.accompanist.insets.systemBarsPadding

@Composable
fun SubmissionList() {
    SubmissionList(hiltViewModel<SubmissionsViewModel>())
}

@Composable
private fun SubmissionList(model: SubmissionsViewModel) {
    // Until the flow emits, state is SubmissionsViewState.Empty, so the first frame always renders
    // the empty state.
    val state by rememberFlowWithLifecycle(model.state)
        .collectAsState(initial = SubmissionsViewState.Empty)
    SubmissionList(state)
    // The Unit key starts this effect once when the composable enters composition, not on every
    // recomposition. Leaving and re-entering composition triggers another refresh.
    LaunchedEffect(Unit) {
        model.refreshItems()
    }
}

@Composable
private fun SubmissionList(state: SubmissionsViewState) {
    // Remembering the host state keeps the same SnackbarHostState across recompositions, so the
    // scaffold state built from it stays stable.
    val snackbarHostState = remember { SnackbarHostState() }
    CTGScaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            CTGTopAppBar(
                title = "Submissions",
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TopBarBackButton()
                        Text("Submissions")
                    }
                }
            )
        },
    ) {
        // The fade runs only when state.loading flips. Other state changes just recompose the
        // content.
        Crossfade(targetState = state.loading) {
            SubmissionListContent(state)
        }
    }
}

@Composable
internal fun Item(modifier: Modifier = Modifier, item: SubmissionItem) {
    val context = LocalContext.current
    // Keying on context builds the loader once per context instead of on every recomposition. The
    // SvgDecoder lets it decode SVG icons.
    val svgLoader = remember(context) {
        ImageLoader.Builder(context)
            .logger(DebugLogger())
            .componentRegistry {
                add(SvgDecoder(context))
            }
            .build()
    }
    // The fixed 16dp padding comes before the caller's modifier, so anything the caller adds, such
    // as a background, sits inside that padding.
    Row (modifier = Modifier
        .padding(16.dp)
        .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        ) {
        NetworkImage(
            url = item.icon ?: "",
            defaultMinSizes = DefaultMinSizes(24.dp),
            imageLoader = svgLoader,
            colorFilter = LocalImageContrast.current
        )
        //add weight modifier
        Column(modifier= Modifier.weight(1f).padding(start = 16.dp)) {
            Text(item.title, style = MaterialTheme.typography.emphasizedBody1)
            // Drawing onBackground at 0.54 alpha sets the description below the title in emphasis.
            Text(
                item.description,
                style = MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.onBackground.copy(
                        alpha = 0.54f
                    )
                )
            )
        }
        // The date keeps its natural width at the row's end, because the weighted column takes all
        // the space left between the icon and the date.
        Text(item.date, style = MaterialTheme.typography.emphasizedBody1)
    }
}
