package co.dorbetor.dorbetor

import android.app.Activity
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import service.PushNotificationService

/**
 * Plays the host's part for a push with [data]: hands it to the app's PushNotificationService as Firebase would, then
 * taps the notification the service posts, which delivers its intent to this running activity.
 */
fun ActivityController<out Activity>.push(vararg data: Pair<String, String>) {
    val service = Robolectric.setupService(PushNotificationService::class.java)
    service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
    val notifications = service.getSystemService(NotificationManager::class.java)
    val notification = shadowOf(notifications).allNotifications.single()
    notifications.cancelAll()
    newIntent(shadowOf(notification.contentIntent).savedIntent)
}
