/*
 * Hands each new Firebase token to ProfileTasks for upload and turns each incoming push into
 * either a bus broadcast or a notification. Title and body come from the notification payload when
 * it is present, and from the data map otherwise. A badge update with neither ends at the
 * broadcast. Every other push is posted on the default channel with a PendingIntent that carries
 * every data entry to MainActivity, and one time-derived number serves as both its request code
 * and the notification id.
 */
package service

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.dorbetor.base.actions.ProfileTasks
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.dorbetor.core.extensions.createNotificationChannel
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.data.entities.NotificationType

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Uploads new push tokens and turns pushes into notifications whose tap opens MainActivity with
 * the push data as extras, which DeepLinkActivity.handleExtras routes.
 */
@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var tasks: ProfileTasks

    private val events: EventBusComponent by ComponentLazy(EventBusComponent::class)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        tasks.uploadToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val pushData = message.data
        val type = NotificationType.fromMap(pushData)
        val title = message.notification?.title ?: pushData["title"]
        val body = message.notification?.body ?: pushData["body"]

        // A badge update without anything to show only tells the open screens to reload.
        if (type == NotificationType.badge_updated && title == null && body == null) {
            events.bus.broadcastBadgeUpdated()
            return
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Each entry becomes a String extra under its own key, such as notification_type or
            // question_uid.
            pushData.forEach { (key, value) -> putExtra(key, value) }
        }
        // Milliseconds cut to Int keep their low 32 bits. A fresh number for each push keeps
        // FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notification that is still
        // showing.
        val requestCode = System.currentTimeMillis().toInt()
        // Android 12 and later require every PendingIntent to declare its mutability.
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val manager = NotificationManagerCompat.from(this)
        // On Android 8 and later, a notification posted to a channel that does not exist is not
        // shown.
        manager.createNotificationChannel(channelId, "Clear to go notification")

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(requestCode, notification)
    }
}
