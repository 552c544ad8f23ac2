/*
 * Checks that a stored app version older than the running build leads to a profile refresh on the
 * next start. The test waits out the version check already run at app start. It marks the profile
 * as just refreshed and clears the after-update flag, so a time-based refresh or a flag already
 * set cannot cause the refresh seen later. It then lowers the stored version code and runs
 * VersionCheckWorker once. Finally it compares the backend profile's updated_at before and after
 * the app starts.
 */
package co.dorbetor.dorbetor.work

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import co.dorbetor.data.daos.AppVersionDao
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.ProfileRefreshStats
import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.fromGraph
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.backendProfile
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
import java.util.Date
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VersionCheckWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun aStoredOlderVersionMakesHomeRefreshTheProfile() {
        val app = RuntimeEnvironment.getApplication() as CTGApp
        val processor = DataProcessor(app)
        linkInstall()
        val work = WorkManager.getInstance(app)
        // CTGApp's start ran the check once already.
        waitUntil { work.getWorkInfosByTag(VersionCheckWorker::class.java.name).get().let { it.isNotEmpty() && it.all { info -> info.state.isFinished } } }
        // The install was last refreshed just now and ran the build before this one; the update starts the app again.
        val stats = app.fromGraph<ProfileRefreshStats>("profileRefreshStats")
        stats.setLastRefreshed(Date())
        // The write is confirmed by polling the read back through runBlocking before the test goes
        // on.
        waitUntil { runBlocking { stats.getLastRefreshed() } != null }
        processor.saveBooleanValueForKey("PREF_REFRESH_PROFILE_AFTER_UPDATE", false)
        val versions = app.fromGraph<AppVersionDao>("appVersionDao")
        // The read and the upsert run on a separate thread that is joined at once, so the lowered
        // version is stored before the worker is enqueued.
        thread { versions.upsertVersion(versions.getStoredVersion()!!.copy(versionCode = 62)) }.join()
        val check = OneTimeWorkRequestBuilder<VersionCheckWorker>().build()
        work.enqueue(check)
        // getWorkInfoById may yield null, and the safe calls with == true treat that as
        // unfinished.
        waitUntil { work.getWorkInfoById(check.id).get()?.state?.isFinished == true }
        // The profile's updated_at is kept from before the start, so the later wait detects only a
        // new refresh.
        val served = backendProfile(processor)["updated_at"].asString

        val activity = startApp()

        waitUntil { activity.destination() == R.id.home }
        // Reaching home is not enough; the backend's updated_at must change, and this wait is
        // given a longer limit.
        waitUntil(30_000) { backendProfile(processor)["updated_at"].asString != served }
    }
}
