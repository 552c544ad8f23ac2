/*
 * Hosts the create screen as a Hilt-injected fragment that draws it with Compose. It passes its
 * navigation controller to the composable and asks for the resize soft-input mode.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import co.dorbetor.ui.workintents.R
import com.dorbetor.dorbetor.ui.alignBelowStatusBar
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkIntentsCreateFragment : Hilt_WorkIntentsCreateFragment() {
    override var consumeInsets = true
    override val updateWindowMode: () -> Int = WorkIntentsCreateWindowMode

    override fun onResume() {
        super.onResume()
        // On each resume, moves the activity's toolbar below the status bar; if no toolbar with
        // that id is found, this step is skipped.
        requireActivity().findViewById<MaterialToolbar>(R.id.toolbar)?.alignBelowStatusBar()
    }

    @Composable
    override fun Render() {
        val navController = findNavController()
        WorkIntentCreate(navController)
    }
}
