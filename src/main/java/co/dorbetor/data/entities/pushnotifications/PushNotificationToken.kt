/*
 * Holds a possibly null push token, which Gson serializes as fcm_token.
 */
package co.dorbetor.data.entities.pushnotifications

import com.google.gson.annotations.SerializedName

data class PushNotificationToken(@SerializedName("fcm_token") val push_token: String?)
