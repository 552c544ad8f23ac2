/*
 * Opens the in-out board for an install linked with a phone number, taps a person and checks the
 * user-schedule view model's state: exactly one intent, Dave's, remote, for today.
 */
package co.dorbetor.ui.workintents.user

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.tapText
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class UserScheduleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun aTappedPersonsScheduleShowsTheirIntents() {
        // Unlike the argument-less link used in the other tests, this one's board opens without an
        // employer step, as the next wait expects.
        linkInstall("555-010-0002")
        val activity = startApp()
        activity.tap(R.id.in_out_board)
        waitUntil { activity.destination() == R.id.workIntentsSchedule }

        activity.tapText("Dave Diaz")

        waitUntil { activity.destination() == R.id.userSchedule }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The destination is checked first, so the primary fragment is the schedule screen; with
        // it as owner, the provider returns that screen's own model.
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[UserScheduleViewModel::class.java]
        var state: UserScheduleViewState? = null
        activity.lifecycleScope.launch { model.state.collect { state = it } }
        waitUntil { state?.schedule?.isNotEmpty() == true }
        // single() fails the test if the schedule holds more than one intent.
        val intent = state!!.schedule.single()
        assertEquals("p-dave", intent.personUid)
        assertEquals(IntentCategory.remote, intent.category)
        assertEquals(LocalDate.now(), intent.day)
    }
}
