/*
 * Checks which home rows are shown for two linked people, reading both HomeViewModel's state and
 * the drawn views. homeOf links an install by phone and starts MainActivity. It waits until
 * HomeFragment is the nav host's primary fragment, then polls that fragment's view model until
 * status cards exist and announcements are enabled. rowsShown reads the activity that homeOf
 * stores, so it must run after homeOf.
 */
package co.dorbetor.dorbetor.ui.home

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private lateinit var activity: MainActivity

    /** Starts the app linked by [phone] and returns home's state once the refreshed profile is drawn. */
    private fun homeOf(phone: String): HomeViewState {
        linkInstall(phone)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
        // ViewModelProvider with the fragment as owner returns the instance the fragment already
        // holds, so the test reads the screen's own state.
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[HomeViewModel::class.java]
        // Status cards alone are not enough; announcementInfo must also be enabled before the
        // state is taken, and this wait is given a longer limit.
        waitUntil(30_000) { model.state.value.statusCards.isNotEmpty() && model.state.value.announcementInfo.enabled }
        return model.state.value
    }

    /** Which of home's rows the screen shows, a frame after the state is drawn. */
    private fun rowsShown(): List<Boolean> {
        // Advancing the main looper by 50 ms lets view changes posted after the state arrives run
        // before isShown is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The list order is cases, questions, on-site schedule, and the tests' expected lists
        // follow it.
        return listOf(R.id.cases, R.id.questions, R.id.onsite_schedule).map { activity.findViewById<View>(it).isShown }
    }

    @Test
    fun casesShowForAPersonWithACase() {
        val alice = homeOf("555-010-0001")

        assertTrue(alice.caseInfo.enabled)
        assertTrue(alice.askHrInfo.enabled)
        assertTrue(alice.showWorkIntents)
        assertEquals(listOf(true, true, false), rowsShown())
    }

    @Test
    fun scheduleShowsForAPersonWithAReservationAndCasesOnlyWithCases() {
        val bob = homeOf("555-010-0002")

        assertTrue(bob.showOnSiteSchedule)
        assertFalse(bob.caseInfo.enabled)
        assertEquals(listOf(false, true, true), rowsShown())
    }
}
