/*
 * Checks two ways into MainActivity on a linked install: a notification's extras and a view intent
 * that carries an app link. Each test builds the activity with its intent and waits for the
 * destination it reaches. forgetInstall after each test drops the identity store and WorkManager,
 * so the next test is a new install.
 */
package co.dorbetor.dorbetor.navigation

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.forgetInstall
import co.dorbetor.dorbetor.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @After
    fun newInstall() = forgetInstall()

    /**
     * setup takes the activity through create, start and resume with the given intent.
     */
    private fun open(intent: Intent): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun aNotificationsExtrasOpenTheirCase() {
        linkInstall()
        // The notification_type, person_uid and case_uid extras lead to case management, and
        // case_uid reaches that screen as its argument.
        val activity = open(
            Intent().putExtra("notification_type", "new_message").putExtra("person_uid", "p-alice").putExtra("case_uid", "case-alice")
        )

        waitUntil { activity.destination() == R.id.case_management }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals("case-alice", host.navController.currentBackStackEntry?.arguments?.getString("case_uid"))
    }

    @Test
    fun anAppLinkLandsOnceAndBackLeavesIt() {
        linkInstall()
        // An ACTION_VIEW intent with an https app link that leads to the submissions screen.
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/submissions")))

        waitUntil { activity.destination() == R.id.submissionStatus }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The submissions screen is on the back stack exactly once, so the link is acted on once
        // and not twice.
        assertEquals(1, host.navController.currentBackStack.value.count { it.destination.id == R.id.submissionStatus })
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from that screen finishes the activity and does not return to another screen.
        assertTrue(activity.isFinishing)
    }
}
