/*
 * Converts dates to and from ISO-8601 text, and badge-related values to and from JSON through the
 * shared gson instance. The list readers first parse into raw maps, then convert each map on its
 * own. A map that fails to convert is dropped, so one bad element does not lose the whole list.
 */
package co.dorbetor.data

import co.dorbetor.base.gson
import co.dorbetor.base.extensions.dateTime
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.extensions.toISO8601
import co.dorbetor.data.entities.badges.BadgeReservation
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.ScreeningInstruction
import co.dorbetor.data.entities.intents.IntentStatus

import com.google.gson.reflect.TypeToken

import java.util.Date

object CTGTypeConverters {

    /**
     * A null date gives null, because the safe call succeeds inside runCatching, while a date that
     * fails to format gives an empty string.
     */
    fun toIsoString(value: Date?): String? {
        return runCatching {
            value?.toISO8601()
        }.getOrDefault("")
    }

    fun fromIsoString(value: String?): Date? {
        return runCatching {
            value?.dateTime
        }.getOrNull()
    }

    /**
     * Null input or a JSON null gives an empty list. Malformed JSON is not caught here, so Gson's
     * exception reaches the caller.
     */
    fun toReservations(value: String?): List<BadgeReservation> {
        return value?.let {
            val type = object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type
            gson.fromJson<ArrayList<Map<String, Any?>>>(value, type)?.mapNotNull {
                runCatching { it.mapToObject(BadgeReservation::class.java) }.getOrNull()
            } ?: emptyList()
        } ?: emptyList()
    }


    fun toScreeningString(value: ScreeningInstruction?): String? {
        return value?.let { gson.toJson(value) }
    }

    fun toScreeningInstruction(value: String?): ScreeningInstruction? {
        return value?.let { gson.fromJson(value, object : TypeToken<ScreeningInstruction>() {}.type) }
    }

    /**
     * A null list becomes an empty string rather than null, unlike toReservationListString.
     */
    fun toCertificationListString(value: List<Certification>?): String {
        return value?.let { gson.toJson(value) } ?: ""
    }

        /**
         * Unlike toReservations, null input stays null instead of becoming an empty list.
         */
        fun toCertifications(value: String?): List<Certification>? {
        return value?.let {
            val type = object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type
            gson.fromJson<ArrayList<Map<String, Any?>>>(value, type)?.mapNotNull {
                runCatching { it.mapToObject(Certification::class.java) }.getOrNull()
            } ?: emptyList()
        }
    }

    fun toReservationListString(value: List<BadgeReservation>?): String? {
        return value?.let { gson.toJson(value) }
    }

    fun fromIntentStatus(value: IntentStatus?): String? {
        return value?.let { gson.toJson(value) }
    }

    fun toIntentStatus(value: String?): IntentStatus? {
        return value?.let { gson.fromJson(value, object : TypeToken<IntentStatus>() {}.type) }
    }

}
