/*
 * Drives the pulse screen end to end on a linked install. The app starts, reaches home, is sent to
 * the pulse screen by URI through the NavController, picks the "Not well" option, ticks one
 * employer's checkbox found by its person uid tag, types a comment and submits. It then checks the
 * backend's stored pulse and that the app returns home.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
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
class PulseTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Touching the lazy server starts it and points the app's api.url at it.
            TestBackend.server
        }
    }

    @Test
    fun choosingAnOptionAndOneOfTwoEmployersSendsThePulseAndGoesBack() {
        linkInstall()
        val activity = startApp()
        // The navigation waits for home, so the pulse screen opens on top of it.
        waitUntil { activity.destination() == R.id.home }
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(Uri.parse("https://app.workstatus.example/pulse"))
        val root = activity.window.decorView

        // Options and employer checkboxes are found by view tag and appear only after the screen
        // loads, so each lookup waits first.
        waitUntil { root.findViewWithTag<View>("Not well") != null }
        root.findViewWithTag<View>("Not well").performClick()
        waitUntil { root.findViewWithTag<CheckBox>("p-alice-gx") != null }
        root.findViewWithTag<CheckBox>("p-alice-gx").isChecked = true
        activity.findViewById<EditText>(R.id.entry).setText("Headache")
        activity.tap(R.id.submit)

        // Waits for a pulse from p-alice-gx and then reads the last stored one as the pulse that
        // was sent; "Not well" is stored as feeling "1".
        waitUntil { backendHolds("pulses").any { it["person_uid"].asString == "p-alice-gx" } }
        val pulse = backendHolds("pulses").last()
        assertEquals(listOf("p-alice-gx", "1", "Headache"), listOf("person_uid", "feeling", "comments").map { pulse[it].asString })
        // After the submit the app goes back to home.
        waitUntil { activity.destination() == R.id.home }
    }
}
