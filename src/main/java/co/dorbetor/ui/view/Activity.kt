/*
 * Sets the activity's status bar color, but only when a suspending night-mode check, run in the
 * lifecycle scope, returns true.
 */
package co.dorbetor.ui.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun AppCompatActivity.handleStatusBarAtNight(
        statusBarColor: Int,
        isNightModeEnabled: suspend () -> Boolean
) {
    lifecycleScope.launch {
        if (isNightModeEnabled()) {
            window.statusBarColor = statusBarColor
        }
    }
}
