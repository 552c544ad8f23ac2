/*
 * Shows the badge screen in Compose and reloads it after a screening. When Badge asks for a
 * screening, the Screening contract is launched; a true result emits on a shared flow, and its
 * collector calls viewModel.refresh(). Going back finishes the activity.
 */
package co.dorbetor.badges

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BadgesActivity : Hilt_BadgesActivity() {
    private val viewModel: BadgesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no replay or buffer, an emission made while nothing collects is dropped, and emit
        // suspends until the collector takes it.
        val badgeUpdated = MutableSharedFlow<Unit>()

        setContent {
            MdcTheme {
                // A successful screening signals that the badge has to be reloaded
                val screeningLauncher =
                        rememberLauncherForActivityResult(contract = Screening()) { success ->
                            if (success) lifecycleScope.launch { badgeUpdated.emit(Unit) }
                        }

                Badge(goBack = { finish() }, takeScreening = { person -> screeningLauncher.launch(person) })
            }

            lifecycleScope.launch { badgeUpdated.collect { viewModel.refresh() } }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
