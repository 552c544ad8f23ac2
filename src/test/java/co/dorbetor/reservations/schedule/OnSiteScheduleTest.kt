/*
 * Starts the app linked with a phone number and taps home's on-site schedule row. It then watches
 * the schedule view model's state until reservations arrive. The one reservation listed must name
 * its location, be approved, and fall tomorrow in the system zone.
 */
package co.dorbetor.reservations.schedule

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.data.entities.reservations.ReservationStatus
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.waitUntil
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnSiteScheduleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun homesScheduleRowListsTheReservationWithItsDayPlaceAndStatus() {
        linkInstall("555-010-0002")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // isShown is true only once the view and all its ancestors are visible and attached, so
        // the click below lands on a row that is on screen.
        waitUntil { activity.findViewById<View>(R.id.onsite_schedule)?.isShown == true }
        activity.findViewById<View>(R.id.onsite_schedule).performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is OnsiteScheduleFragment }

        // Takes the model from the fragment's store, the same scope the schedule fragment's own
        // lookup would use.
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[OnSiteScheduleViewModel::class.java]
        var state: OnSiteScheduleViewState? = null
        // The collector runs in the activity's scope, so it keeps running across fragment changes
        // for the rest of the test.
        activity.lifecycleScope.launch { model.state.collect { state = it } }
        waitUntil { state?.reservations?.isNotEmpty() == true }

        // single() fails unless exactly one reservation is listed.
        val reservation = state!!.reservations.single()
        assertEquals("Acme Lab", reservation.locationName)
        assertEquals(ReservationStatus.Approved, reservation.status)
        // reservedOn is converted through the system zone, so the comparison is against tomorrow's
        // local date.
        assertEquals(LocalDate.now().plusDays(1), reservation.reservedOn.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
    }
}
