/*
 * Extension that creates a notification channel with the given id and name at default importance,
 * built with the compat builder.
 */
package co.dorbetor.dorbetor.core.extensions

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

fun NotificationManagerCompat.createNotificationChannel(id: String, name: String) {
    createNotificationChannel(
        NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(name)
            .build()
    )
}
