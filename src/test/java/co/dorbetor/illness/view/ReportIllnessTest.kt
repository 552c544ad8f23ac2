/*
 * Covers sending a sickness report from home. Online, the report reaches the backend at once for
 * the one employer that takes the reason, and the app returns home. Offline, reports become
 * SendIllnessReportWorker work and are sent once the network is restored and the work's
 * constraints are met. report opens the report screen by deep link, answers not on site, picks the
 * sick reason, ticks only the p-alice box and submits. sentDetails lists the details of every case
 * the backend holds, and forgetInstall runs after each test.
 */
package co.dorbetor.illness.view

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.bindWorkManager
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.forgetInstall
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import co.dorbetor.illness.work.SendIllnessReportWorker
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportIllnessTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @After
    fun newInstall() = forgetInstall()

    /** From home, opens the report screen and sends a sickness report with [details] to Acme only. */
    private fun report(activity: MainActivity, details: String) {
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(Uri.parse("https://app.workstatus.example/report"))
        val root = activity.window.decorView

        activity.tap(R.id.onsite_no)
        // Both the reason option and the employer checkbox are found by tag, so the wait needs the
        // reasons and the employers loaded.
        waitUntil { root.findViewWithTag<View>("reason-sick") != null && root.findViewWithTag<View>("p-alice") != null }
        root.findViewWithTag<View>("reason-sick").performClick()
        // Globex has no such reason: its box is greyed out.
        waitUntil { !root.findViewWithTag<CheckBox>("p-alice-gx").isEnabled }
        root.findViewWithTag<CheckBox>("p-alice").isChecked = true
        activity.findViewById<EditText>(R.id.entry).setText(details)
        activity.tap(R.id.submit)
    }

    /**
     * Cases without details, or with JSON null details, are skipped, so only reports with text
     * count.
     */
    private fun sentDetails() = backendHolds("cases").mapNotNull { it["details"]?.takeUnless { d -> d.isJsonNull }?.asString }

    @Test
    fun aReasonOnlyOneEmployerTakesSendsTheReportThereAndGoesHome() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        report(activity, "Fever since last night")

        waitUntil { "Fever since last night" in sentDetails() }
        val sent = backendHolds("cases").filter { it["details"]?.takeUnless { d -> d.isJsonNull }?.asString == "Fever since last night" }
        // Exactly one stored case carries these details, so the report went to a single employer.
        assertEquals(1, sent.size)
        // onsite is compared as the string "false", since Gson's asString renders a JSON boolean
        // that way.
        assertEquals(listOf("p-alice", "false", "I feel sick"), listOf("person_uid", "onsite", "reason").map { sent[0][it].asString })
        // The view model waits 300 ms after the toast before it leaves.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.destination() == R.id.home }
    }

    @Test
    fun twoReportsQueuedOfflineReachTheBackendOnceTheNetworkIsBack() {
        val app = RuntimeEnvironment.getApplication() as CTGApp
        // Called before linking and starting, ahead of any work the app enqueues.
        app.bindWorkManager()
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept for restoring later; setting it to null makes the app
        // see no connection.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val queued = listOf("Cough since Monday", "Fever since Tuesday")
        for (details in queued) {
            report(activity, details)
            // Offline, each submit shows an AlertDialog. Its positive button is pressed, and the
            // app must be back on home before the next report starts.
            waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { activity.destination() == R.id.home }
        }
        // While offline, none of the queued details may have reached the backend.
        assertTrue(sentDetails().none { it in queued })

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Restoring the network is not relied on alone: every work item under the worker's tag is
        // marked as having its constraints met through the test driver.
        for (work in WorkManager.getInstance(app).getWorkInfosByTag(SendIllnessReportWorker::class.java.name).get()) {
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        }
        // Both reports must arrive, in any order.
        waitUntil(30_000) { sentDetails().containsAll(queued) }
    }
}
