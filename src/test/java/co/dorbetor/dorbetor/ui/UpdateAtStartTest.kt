/*
 * Drives the in-app update flow from a linked start. Play's FakeAppUpdateManager is configured
 * with an available update and put into the app's InAppUpdater by reflection before the app
 * starts. The test then advances the fake step by step, tapping each banner text as it appears.
 * showing looks in the activity's decor view for the first row holding a text. tapText waits for
 * that row before clicking, so a tap never runs before the view is drawn.
 */
package co.dorbetor.dorbetor.ui

import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.fromGraph
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.rowsWith
import co.dorbetor.dorbetor.updates.InAppUpdater
import co.dorbetor.dorbetor.waitUntil
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateAtStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private fun MainActivity.showing(text: String) = rowsWith(window.decorView, text).firstOrNull()

    private fun MainActivity.tapText(text: String) {
        waitUntil { showing(text) != null }
        showing(text)!!.performClick()
    }

    @Test
    fun aLinkedStartOffersAnAvailableUpdateThenItsInstall() {
        linkInstall()
        // Play's own fake plays the store: an update of medium priority, five days old.
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply {
            setUpdateAvailable(64)
            setUpdatePriority(3)
            setClientVersionStalenessDays(5)
        }
        // The updater comes from the app's own graph by provider name, so the instance changed
        // here is the one the running app uses.
        val updater = (RuntimeEnvironment.getApplication() as CTGApp).fromGraph<InAppUpdater>("providesInAppUpdaterProvider")
        // The private appUpdateManager field is overwritten before startApp, so the update check
        // made at start queries the fake and not the store.
        InAppUpdater::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(updater, play)

        val activity = startApp()
        waitUntil { activity.showing("An update is available for download.") != null }
        activity.tapText("Download")
        // Waiting for the confirmation dialog keeps the simulated user steps in order: accept,
        // then download start, then download completion.
        waitUntil { play.isConfirmationDialogVisible }
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()

        waitUntil { activity.showing("An update is ready for installation.") != null }
        activity.tapText("Install")
        // Tapping Install must raise the fake's install splash screen, which is the end state this
        // flow checks.
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
