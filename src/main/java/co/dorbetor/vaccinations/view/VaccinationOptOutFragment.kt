package co.dorbetor.vaccinations.view

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.dorbetor.dorbetor.arch.collect
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import co.dorbetor.vaccinations.R
import com.dorbetor.dorbetor.ui.showErrorRetryDialog

class VaccinationOptOutFragment : CTGComposeFragment() {

    override val layoutResId = R.layout.fragment_vaccine_opt_out
    /**
     * Scoped to the activity, so other fragments in it share this view model and its state.
     */
    private val viewModel by activityViewModels<VaccineSubmissionViewModel>()
    private lateinit var orgName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty name, so the lateinit is always set before Render
        // reads it.
        orgName = arguments?.getString("orgName").orEmpty()
        // Effects are collected only while the fragment is at least created.
        lifecycleScope.launchWhenCreated {
            viewModel.effects.collect {
                when (it) {
                    // Exit finishes the whole activity, not only this fragment.
                    VaccineViewEffect.Exit -> requireActivity().finish()
                    is VaccineViewEffect.ShowErrorWithRetry -> requireContext().showErrorRetryDialog(
                        body = it.message, retryButton = it.retryLabel, onRetry = it.onRetry, onCancel = it.onCancel
                    )
                    is VaccineViewEffect.ShowToast -> showMessage(it.message)
                }
            }
        }
    }

    @Composable
    override fun Render() {
        val state by viewModel.state.collectAsState()
        OptOut(state, orgName, onOptOut = { viewModel.process(VaccineViewEvent.OptOut) })
    }
}
