/*
 * Drives the real app under Robolectric against TestBackend. It finds the reserve card on home and
 * opens the location list, which must show both locations. It then reaches the same list a second
 * way, through the on-site schedule row, taps a location, and checks that the reserve screen
 * received that location's uid and organization uid as navigation arguments.
 */
package co.dorbetor.reservations.location

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.composeTexts
import co.dorbetor.dorbetor.frame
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
class LocationSelectTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property initialises TestBackend.server once per class, before any test
            // links an install or starts the app.
            TestBackend.server
        }
    }

    /**
     * RecyclerView children are only the rows bound at the moment, so this returns null until the
     * card is scrolled into view. When the card is found, it returns the card's inner R.id.card
     * view, not the row.
     */
    private fun reserveCard(cards: RecyclerView) =
        cards.children.firstOrNull { it.findViewById<TextView>(R.id.title).text == "Reserve a space" }?.findViewById<View>(R.id.card)

    @Test
    fun theStatusCardAndTheScheduleListTheLocationsAndATappedOneOpensTheReserveScreen() {
        linkInstall("555-010-0002")
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        val cards = activity.findViewById<RecyclerView>(R.id.cards)
        var position = 0
        waitUntil {
            frame()
            // Each poll scrolls to the next position, modulo the item count. With 4 items it
            // visits 0, 1, 2, 3, 0 and so on until the card is bound. While the adapter is empty
            // or missing, it only waits.
            cards.adapter?.itemCount?.takeIf { it > 0 }?.let { cards.scrollToPosition(position++ % it) }
            reserveCard(cards) != null
        }
        reserveCard(cards)!!.performClick()
        waitUntil { activity.destination() == R.id.location_select }
        waitUntil { activity.composeTexts().containsAll(listOf("Acme HQ", "Acme Lab")) }

        // Goes back to home so the second route to location select starts from the same place.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.tap(R.id.onsite_schedule)
        waitUntil { activity.destination() == R.id.onsiteSchedule }
        activity.tapText("Schedule")
        waitUntil { activity.destination() == R.id.location_select }
        activity.tapText("Acme Lab")

        waitUntil { activity.destination() == R.id.reserveSpace }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The arguments come from the back stack entry, so the test checks what navigation
        // actually delivered to the reserve screen.
        val arguments = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("loc-lab", arguments.getString("location_uid"))
        assertEquals("acme-org", arguments.getString("organization_uid"))
    }
}
