/*
 * Shows the organizations a person can pick from, then opens the board for the chosen one. Render
 * gets the fragment's NavController and passes it, with a selection callback, to EmployerSelect.
 * EmployerSelect hands the controller to the view model, collects its state and draws a spinner,
 * the organization list or an error snackbar. Picking a row navigates with the organization uid
 * plus the viewer uid and person type read from the organization's data map. Dismissing the
 * snackbar sends ClearError back to the view model.
 */
package co.dorbetor.ui.workintents.employer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.workintents.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the organizations with work intents; picking one opens its in/out board.
 */
@AndroidEntryPoint
class EmployerSelectFragment : Hilt_EmployerSelectFragment() {

    /**
     * Scoped to this fragment; the factory comes from the Hilt base class.
     */
    private val viewModel: EmployerSelectViewModel by viewModels()

    /**
     * Looks up the NavController on each composition and passes it on, so the view model and the
     * selection callback use the same controller.
     */
    @Composable
    override fun Render() {
        val navController = findNavController()
        // popUpTo(R.id.home) clears everything above home, so back from the board returns to home
        // rather than to this list. Keys missing from data go into the bundle as null.
        EmployerSelect(viewModel, navController) { organization ->
            // Same arguments as the view model's automatic pick of a single organization.
            navController.navigate(
                R.id.action_goto_view_board,
                bundleOf(
                    "organization_uid" to organization.uid,
                    "viewer_uid" to organization.data["viewer_uid"],
                    "person_type" to organization.data["person_type"]
                ),
                navOptions { popUpTo(R.id.home) }
            )
        }
    }
}

/**
 * Stateless apart from the view model: every screen change comes from the collected state flow.
 */
@Composable
private fun EmployerSelect(
    viewModel: EmployerSelectViewModel,
    navController: NavController,
    onOrganizationSelected: (NameAndUid) -> Unit
) {
    // Setting the controller starts the first query.
    viewModel.navController = navController
    // Shows EmployerSelectViewState.Empty until the view model's flow emits its first state.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(EmployerSelectViewState.Empty)
    Box(Modifier.fillMaxSize()) {
        // While refreshing, the list is hidden and only the spinner shows.
        if (state.refreshing) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Items are keyed by position. clickable comes before padding, so the whole row
                // including its 16dp padding responds to taps.
                items(state.organizations) { organization ->
                    Text(
                        text = organization.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onOrganizationSelected(organization) }
                            .padding(16.dp),
                        style = MaterialTheme.typography.body1
                    )
                    Divider()
                }
            }
        }
        // Drawn over the list at the bottom and shown for as long as the state carries an error.
        state.error?.let { error ->
            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                action = {
                    TextButton(onClick = { viewModel.submitAction(LocationSelectAction.ClearError) }) {
                        // Uses the platform OK label, so no app string is needed.
                        Text(stringResource(android.R.string.ok))
                    }
                }
            ) {
                Text(error.message)
            }
        }
    }
}
