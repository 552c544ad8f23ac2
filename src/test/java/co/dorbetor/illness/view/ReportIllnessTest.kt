package co.dorbetor.illness.view

import android.net.Uri
import android.os.Looper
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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportIllnessTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun aReasonOnlyOneEmployerTakesSendsTheReportThereAndGoesHome() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(Uri.parse("https://app.workstatus.example/report"))
        val root = activity.window.decorView

        activity.tap(R.id.onsite_no)
        waitUntil { root.findViewWithTag<View>("reason-sick") != null && root.findViewWithTag<View>("p-alice") != null }
        root.findViewWithTag<View>("reason-sick").performClick()
        // Globex has no such reason: its box is greyed out.
        waitUntil { !root.findViewWithTag<CheckBox>("p-alice-gx").isEnabled }
        root.findViewWithTag<CheckBox>("p-alice").isChecked = true
        activity.findViewById<EditText>(R.id.entry).setText("Fever since last night")
        activity.tap(R.id.submit)

        waitUntil { backendHolds("cases").any { it["details"]?.takeUnless { d -> d.isJsonNull }?.asString == "Fever since last night" } }
        val sent = backendHolds("cases").filter { it["details"]?.isJsonNull == false }
        assertEquals(1, sent.size)
        assertEquals(listOf("p-alice", "false", "I feel sick"), listOf("person_uid", "onsite", "reason").map { sent[0][it].asString })
        // The view model waits 300 ms after the toast before it leaves.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.destination() == R.id.home }
    }
}
