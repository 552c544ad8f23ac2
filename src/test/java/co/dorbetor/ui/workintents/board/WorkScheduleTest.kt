package co.dorbetor.ui.workintents.board

import androidx.appcompat.widget.Toolbar
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.composeTexts
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.tapText
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkScheduleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /** Bob is on site today and remote tomorrow; Dave, the one person of Operations, is remote today. */
    @Test
    fun movingDaysKeepsRemotePeopleAndAGroupFilterAppliesAtOnce() {
        linkInstall("555-010-0002")
        val activity = startApp()
        activity.tap(R.id.in_out_board)
        waitUntil { activity.destination() == R.id.workIntentsSchedule }
        // The filter sheet's groups come after the locations, whose primary one the board then keeps as its filter.
        waitUntil { activity.composeTexts().containsAll(listOf("Bob Brown", "Dave Diaz", "Operations")) }

        activity.tapText("Next day")
        waitUntil { activity.composeTexts().let { "Bob Brown" in it && "Dave Diaz" !in it } }
        activity.tapText("Previous day")
        waitUntil { activity.composeTexts().containsAll(listOf("Bob Brown", "Dave Diaz")) }

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.filter, 0)
        activity.tapText("Operations")
        activity.tapText("Apply filters")
        waitUntil { activity.composeTexts().let { "Dave Diaz" in it && "Bob Brown" !in it } }
    }
}
