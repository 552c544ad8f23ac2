/*
 * Hosts the reserve-space screen. Render draws ReserveSpace from the Hilt-provided view model, and
 * onViewCreated collects the view model's uiEffects and applies title effects to the host
 * activity's action bar. The back callback passed to ReserveSpace pops the navigation back stack.
 */
package co.dorbetor.reservations.reserve

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReserveSpaceFragment : Hilt_ReserveSpaceFragment() {
    private val viewModel by viewModels<ReserveSpaceViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected in the view's lifecycleScope, so collection stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEffects.collect {
                // A title change is skipped without error when the activity is not an
                // AppCompatActivity or has no support action bar. SetTitle carries text, and
                // SetTitleRes carries a string resource id.
                when (it) {
                    is UiEffect.SetTitle ->
                        (activity as? AppCompatActivity)
                            ?.supportActionBar
                            ?.title = it.title
                    is UiEffect.SetTitleRes ->
                        (activity as? AppCompatActivity)
                            ?.supportActionBar
                            ?.setTitle(it.titleResId)
                }
            }
        }
    }

    @Composable
    override fun Render() = ReserveSpace(viewModel) { findNavController().popBackStack() }
}
