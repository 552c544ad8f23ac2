/*
 * Hilt-injected fragment whose only UI is the UserSchedule composable, drawn from its Render
 * override.
 */
package co.dorbetor.ui.workintents.user

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserScheduleFragment : Hilt_UserScheduleFragment() {

    @Composable
    override fun Render() {
        UserSchedule()
    }
}
