/*
 * Server reply for a push token; JSON key fcm_token fills the nullable token.
 */
package co.dorbetor.data.entities.pushnotifications

import com.google.gson.annotations.SerializedName

data class PushNotificationTokenResponse(
    val uid: String,
    @SerializedName("fcm_token") val token: String?
)
