/*
 * Tests PushNotificationService, built with Robolectric and called directly. A new FCM token must
 * end up in the backend profile, and a data push must post one notification whose tap opens
 * MainActivity with the push data as extras. Each test reaches home on a linked install first, and
 * forgetInstall runs after each test.
 */
package service

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkManager
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.backendProfile
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.forgetInstall
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @After
    fun newInstall() = forgetInstall()

    private fun home(): MainActivity {
        linkInstall()
        return startApp().also { activity -> waitUntil { activity.destination() == R.id.home } }
    }

    /**
     * Only create() is run; the tests then call the service's callbacks themselves.
     */
    private fun service() = Robolectric.buildService(PushNotificationService::class.java).create().get()

    @Test
    fun aNewTokenReachesTheBackend() {
        val activity = home()
        // Home's profile refresh queues an upload of the stored token; a new token replaces that upload.
        waitUntil { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("upload-token").get().isNotEmpty() }

        service().onNewToken("token-j41")

        // fcm_token may be JSON null, and asString on a JsonNull throws, so the null check comes
        // first.
        waitUntil { backendProfile(activity.processor)["fcm_token"].let { !it.isJsonNull && it.asString == "token-j41" } }
    }

    @Test
    fun aPushPostsANotificationWhoseTapOpensMainActivityWithItsExtras() {
        home()
        val push = mapOf("notification_type" to "announcement", "announcement_uid" to "ann-reopen", "title" to "Office reopening")
        val service = service()

        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(push).build())

        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Office reopening", notification.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // Maps each push key to the tap intent's string extra of that name, so the whole data map
        // must come through unchanged.
        assertEquals(push, push.mapValues { tap.getStringExtra(it.key) })
    }
}
