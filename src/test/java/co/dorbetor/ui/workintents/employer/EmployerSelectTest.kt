/*
 * Checks that the in-out board first shows employer selection for an install whose person has two
 * employers, and that tapping one opens the schedule with that organization and the viewer as
 * navigation arguments.
 */
package co.dorbetor.ui.workintents.employer

import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.composeTexts
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.tapText
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmployerSelectTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun twoEmployersWithTheBoardAreListedAndTheTappedOneOpensItsBoard() {
        linkInstall()
        val activity = startApp()
        activity.tap(R.id.in_out_board)
        waitUntil { activity.destination() == R.id.employerSelect }
        // Waits for both employer names among the Compose texts before tapping, so the tap finds
        // its target.
        waitUntil { activity.composeTexts().containsAll(listOf("Acme Health", "Globex Logistics")) }

        activity.tapText("Acme Health")

        waitUntil { activity.destination() == R.id.workIntentsSchedule }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The !! on both the entry and its arguments makes a missing argument bundle fail the test
        // at once.
        val arguments = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("acme-org", arguments.getString("organization_uid"))
        assertEquals("p-alice", arguments.getString("viewer_uid"))
    }
}
