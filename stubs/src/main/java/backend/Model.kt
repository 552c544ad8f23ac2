// Stands in for the app's REST backend, which can't be had here: the records it holds, read from the seed file.
package backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

// Kotlin property names become the wire's snake_case keys (publicUid -> public_uid).
internal val gson: Gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .serializeNulls()
    .disableHtmlEscaping()
    .create()

internal val FLAGS = listOf(
    "reporting_enabled", "test_results_enabled", "test_results_pass_fail_enabled", "pulse_enabled",
    "announcements_enabled", "vaccines_enabled", "reservations_enabled", "questions_enabled",
    "vaccination_badge", "in_out_enabled",
)

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

internal fun iso(at: Instant = Instant.now()): String = ISO.format(at)

internal fun instant(text: String?): Instant? = text?.let {
    runCatching { Instant.parse(it) }.getOrNull()
        ?: runCatching { LocalDate.parse(it.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant() }.getOrNull()
}

internal fun today(): String = LocalDate.now().toString()

// Seed days may be written "+1" / "-2": days from today.
internal fun seedDay(text: String): String =
    if (Regex("[+-]\\d+").matches(text)) LocalDate.now().plusDays(text.toLong()).toString() else text

internal fun uid(prefix: String) = prefix + "-" + UUID.randomUUID().toString().take(8)

// Phones compare by their last ten digits, e-mails and ids case-insensitively.
internal fun norm(comm: String?): String {
    val text = comm.orEmpty().trim()
    return if ('@' in text || text.none(Char::isDigit)) text.lowercase() else text.filter(Char::isDigit).takeLast(10)
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

internal class State(
    val organizations: List<Org> = listOf(),
    val persons: List<Person> = listOf(),
    val announcements: List<Announcement> = listOf(),
    val cases: MutableList<CaseRec> = mutableListOf(),
    val messages: MutableList<Message> = mutableListOf(),
    val questions: MutableList<Question> = mutableListOf(),
    val reservations: MutableList<Reservation> = mutableListOf(),
    val workIntents: MutableList<WorkIntentRec> = mutableListOf(),
    val profiles: MutableList<ProfileRec> = mutableListOf(),
    val verifications: MutableList<Verification> = mutableListOf(),
    val screenings: MutableList<ScreeningRec> = mutableListOf(),
    val submissions: MutableList<Submission> = mutableListOf(),
    val pulses: MutableList<Pulse> = mutableListOf(),
    val locationEvents: MutableList<LocationEvent> = mutableListOf(),
) {
    @Transient
    val files: MutableMap<String, FileRec> = mutableMapOf()
}

internal class Org(
    val uid: String = "",
    val name: String = "",
    val logoDarkUrl: String? = null,
    val logoDarkUpdatedAt: String? = null,
    val logoLightUrl: String? = null,
    val logoDayUpdatedAt: String? = null,
    val features: Map<String, Boolean> = mapOf(),
    val reportingReasons: JsonArray = JsonArray(),
    val screening: Screening = Screening(),
    val locations: List<Place> = listOf(),
    val groups: List<Group> = listOf(),
    val workStatuses: List<WorkStatus> = listOf(),
    val vaccines: JsonArray = JsonArray(),
) {
    fun on(flag: String) = features[flag] == true
}

internal class Screening(
    val validityHours: Long = 24,
    val instructions: JsonArray = JsonArray(),
    val questions: JsonArray = JsonArray(),
)

internal class Place(
    val uid: String = "",
    val name: String = "",
    val primary: Boolean? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val radius: Int = 100,
    val capacity: Int = 10,
    val reservable: Boolean = true,
)

internal class Group(val uid: String = "", val name: String = "", val members: List<String> = listOf())

internal class WorkStatus(
    val uid: String = "",
    val name: String = "",
    val category: String? = null,
    val requiresLocation: Boolean? = null,
)

internal class Person(
    val uid: String = "",
    val organizationUid: String = "",
    val type: String = "Employee",
    val firstName: String = "",
    val lastName: String = "",
    val title: String = "",
    val email: String = "",
    val cellPhone: String = "",
    val employeeId: String = "",
    val password: String? = null,
) {
    val fullName get() = "$firstName $lastName".trim()
}

internal class Announcement(
    val publicUid: String = "",
    val organizationUid: String = "",
    var organizationName: String? = null,
    val name: String = "",
    val contents: String = "",
    val createdAt: String? = null,
    val deliveryDatetime: String? = null,
)

internal class CaseRec(
    val publicUid: String = "",
    var organizationName: String = "",
    val organizationUid: String = "",
    val personUid: String = "",
    val personType: String = "Employee",
    var caseStatus: String = "newly_detected",
    var progressStatus: String = "observing",
    var diagnosisMethod: String = "self_reported",
    val createdAt: String? = null,
    var updatedAt: String? = null,
    var followupAt: String? = null,
    val documents: MutableList<Doc> = mutableListOf(),
    var messageCount: Int = 0,
    var currentInstructions: CaseInstr? = null,
    val onsite: String? = null,
    val reason: String? = null,
    val details: String? = null,
)

internal class Doc(
    val uid: String = "",
    val name: String = "",
    val url: String = "",
    val createdAt: String? = null,
    val contentType: String = "",
)

internal class CaseInstr(
    val publicUid: String = "",
    val summary: String = "",
    val details: String = "",
    val icon: Icon = Icon(),
    var dueDate: String? = null,
    var seenAt: String? = null,
    var completedAt: String? = null,
    val createdAt: String? = null,
)

internal class Icon(val png: String? = null, val svg: String? = null)

internal class Message(
    val uid: String = "",
    val messageableType: String = "",
    val messageableUid: String = "",
    val authorPersonUid: String? = null,
    val authorName: String = "",
    val createdAt: String? = null,
    val readAt: String? = null,
    val contents: String = "",
)

internal class Question(
    val publicUid: String = "",
    val organizationUid: String = "",
    val personUid: String = "",
    val personType: String = "Employee",
    var status: String = "open",
    val content: String = "",
    val createdAt: String? = null,
    var updatedAt: String? = null,
    var messageCount: Int = 0,
    val chat: List<Any> = listOf(),
)

internal class Pulse(
    val publicUid: String = "",
    val personUid: String = "",
    val personType: String = "",
    val organizationUid: String = "",
    val feeling: String = "",
    val comments: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
)

internal class Reservation(
    val publicUid: String = "",
    var status: String = "approved",
    val organizationUid: String = "",
    val physicalLocationUid: String = "",
    val physicalLocationName: String = "",
    val personUid: String = "",
    val personType: String = "Employee",
    val createdAt: String? = null,
    var updatedAt: String? = null,
    var reservedFor: String = "",
    val reason: String = "",
) {
    val active get() = status == "approved" || status == "pending"
}

internal class WorkIntentRec(
    val uid: String = "",
    val organizationUid: String = "",
    val personUid: String = "",
    var date: String = "",
    val workStatusUid: String = "",
    val physicalLocationUid: String? = null,
    val hidden: Boolean = false,
    val createdAt: String? = null,
)

internal class ProfileRec(
    val uid: String = "",
    var deviceId: String = "",
    val device: MutableMap<String, String> = mutableMapOf(),
    val createdAt: String? = null,
    var updatedAt: String? = null,
    var lastScreenedAt: String? = null,
    val persons: MutableList<String> = mutableListOf(),
    var fcmToken: String? = null,
    var info: JsonObject? = null,
    val verified: MutableSet<String> = mutableSetOf(),
)

internal class Verification(
    val profileUid: String = "",
    val commType: String = "",
    val comm: String = "",
    val code: String = "",
    val expiresAt: Long = 0,
    var used: Boolean = false,
)

internal class ScreeningRec(
    val uid: String = "",
    val personUid: String = "",
    val organizationUid: String = "",
    val profileUid: String? = null,
    val result: String = "",
    val screenedAt: String = "",
    val validTo: String = "",
    val qrCodeValue: String = "",
    val answers: JsonElement? = null,
)

internal class Submission(
    val uid: String = "",
    val kind: String = "",
    val personUid: String = "",
    val personType: String = "",
    val organizationUid: String = "",
    val profileUid: String? = null,
    val submittedAt: String? = null,
    var status: String = "pending",
    val title: String = "",
    val description: String = "",
    val icon: Icon? = null,
    val params: Map<String, String> = mapOf(),
    val files: List<String> = listOf(),
)

internal class LocationEvent(
    val locationUid: String = "",
    val personUid: String = "",
    val personType: String = "",
    val method: String? = null,
    val event: String = "",
    val at: String = "",
)

internal class FileRec(val uid: String, val name: String, val contentType: String, val bytes: ByteArray)
