/*
 * Lists the kinds of push notification and picks one from a payload's "notification_type" entry,
 * whether it arrives as an Android Bundle or as a plain map.
 */
package co.dorbetor.data.entities

import android.os.Bundle

enum class NotificationType {
    new_message,
    profile_updated,
    announcement,
    health_screening,
    case_instructions_updated,
    badge_updated,
    question_reply,
    question_status_changed;

    companion object {
        /**
         * The entry must equal a constant's name exactly, so a null payload, a missing key or an
         * unknown value gives null.
         */
        fun fromBundle(data: Bundle?): NotificationType? = NotificationType.values().find {
            it.name == data?.getString("notification_type")
        }

        fun fromMap(data: Map<String, Any>?): NotificationType? = NotificationType.values().find {
            it.name == data?.get("notification_type")
        }
    }
}
