/*
 * Shows an opt-out screen built with Compose and relays the user's choice to a view model shared
 * with the host activity. The fragment reads the organization name from its arguments, renders
 * `OptOut` from the view model's state and sends `VaccineViewEvent.OptOut` when the button is
 * tapped. It also collects one-off effects: exiting, a retry dialog or a toast.
 */
package co.dorbetor.vaccinations.view

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.dorbetor.dorbetor.arch.collect
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import co.dorbetor.vaccinations.R
import com.dorbetor.dorbetor.ui.showErrorRetryDialog

class VaccinationOptOutFragment : CTGComposeFragment() {

    override val layoutResId = R.layout.fragment_vaccine_opt_out
    /**
     * Scoped to the activity, so this fragment shares the same view model instance with anything
     * else using `activityViewModels` in that activity.
     */
    private val viewModel by activityViewModels<VaccineSubmissionViewModel>()
    private lateinit var orgName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to an empty name, so `orgName` is always initialized
        // before `Render` reads it.
        orgName = arguments?.getString("orgName").orEmpty()
        // Collection is bound to the fragment's lifecycle scope: it waits until at least CREATED
        // and is cancelled when the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.effects.collect {
                when (it) {
                    // Finishes the whole host activity, not just this fragment.
                    VaccineViewEffect.Exit -> requireActivity().finish()
                    is VaccineViewEffect.ShowErrorWithRetry -> requireContext().showErrorRetryDialog(
                        message = it.message, retryLabel = it.retryLabel, onRetry = it.onRetry, onCancel = it.onCancel
                    )
                    is VaccineViewEffect.ShowToast -> showMessage(it.message)
                }
            }
        }
    }

    @Composable
    override fun Render() {
        // Every new state emitted by the view model triggers recomposition here.
        val state by viewModel.state.collectAsState()
        OptOut(state, orgName, onAccept = { viewModel.process(VaccineViewEvent.OptOut) })
    }
}

@Composable
fun OptOut(
    state: VaccineViewState,
    organizationName: String,
    onAccept: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            text = String.format(
                stringResource(co.dorbetor.vaccinations.R.string.opt_out_description),
                organizationName
            ),
            style = MaterialTheme.typography.body1
        )
        // The weighted spacer takes the leftover height, pushing the button area to the bottom of
        // the screen.
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            Button(
                onClick = onAccept,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                enabled = !state.refreshing,
                content = { Text(text = stringResource(R.string.opt_out_accept)) }
            )

            // Declared after the button inside the same `Box`, so the spinner is drawn on top of
            // it, centered.
            if (state.refreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.secondary
                )
            }
        }
    }
}
