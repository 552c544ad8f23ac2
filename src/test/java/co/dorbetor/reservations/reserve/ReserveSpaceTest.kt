/*
 * Opens the reserve screen for one location and tracks its view model state through a collector.
 * It submits a reservation for today and checks the new record the backend stored. It then asks
 * for today's week again and waits for today's occupancy to move from low to max, which follows
 * from the location's capacity of 1.
 */
package co.dorbetor.reservations.reserve

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.data.entities.reservations.OccupancyLevel
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.waitUntil
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReserveSpaceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Set by the collector launched in reserveAcmeLab. It holds the latest state and stays null
     * until the first emission.
     */
    private var state: ReserveSpaceViewState? = null

    /**
     * Converts a date to midnight in the system zone, the form the view model actions take.
     */
    private fun LocalDate.asDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

    /**
     * Compares each usage date as a local date in the system zone. It returns null when no entry
     * falls on that day or an entry has no date.
     */
    private fun ReserveSpaceViewState.levelOn(day: LocalDate) =
        usage.firstOrNull { it.date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate() == day }?.level

    /** Opens the reserve screen for Acme Lab (capacity 1) the way the location list does, and follows its state. */
    private fun reserveAcmeLab(): ReserveSpaceViewModel {
        linkInstall()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.home }
        // Uses the same argument keys that LocationSelectTest sees the location list send, so the
        // screen is opened the same way without tapping through the list.
        host.navController.navigate(
            R.id.reserveSpace,
            bundleOf("location_uid" to "loc-lab", "location_name" to "Acme Lab", "organization_uid" to "acme-org"),
        )
        waitUntil { host.childFragmentManager.primaryNavigationFragment is ReserveSpaceFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as ReserveSpaceFragment
        // The model is looked up in the fragment's own ViewModelStore, so the test gets the same
        // instance as any lookup the fragment makes in that store.
        val model = ViewModelProvider(fragment)[ReserveSpaceViewModel::class.java]
        // The collector lives in the fragment's lifecycleScope and stops when that fragment is
        // destroyed.
        fragment.lifecycleScope.launch { model.state.collect { state = it } }
        // Waits for usage to be non-empty too, because levelOn returns null on an empty list.
        waitUntil { state?.loading == false && state?.usage?.isNotEmpty() == true }
        return model
    }

    @Test
    fun reservingTodayIsStoredAndFillsTheDay() {
        val model = reserveAcmeLab()
        val today = LocalDate.now()
        assertEquals(OccupancyLevel.low, state!!.levelOn(today))
        // Counting first lets drop(before).single() isolate the new record. It fails if the submit
        // stored none or more than one.
        val before = backendHolds("reservations").size

        model.submitAction(ReserveSpaceAction.SubmitRequest(today.asDate(), "desk by the window"))

        waitUntil { state?.requestSubmitted == true }
        val reservation = backendHolds("reservations").drop(before).single()
        assertEquals("p-alice", reservation["person_uid"].asString)
        assertEquals("loc-lab", reservation["physical_location_uid"].asString)
        // The stored date must match LocalDate.toString, for example "2024-05-02".
        assertEquals(today.toString(), reservation["reserved_for"].asString)
        assertEquals("approved", reservation["status"].asString)

        // Asks for today's week again, so the usage is reloaded with the new reservation counted.
        model.submitAction(ReserveSpaceAction.WeekChanged(CalendarDay.create(today.asDate())))
        waitUntil { state?.levelOn(today) == OccupancyLevel.max }
    }
}
