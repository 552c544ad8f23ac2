/*
 * Maps one JSON account entry from Gson, pairing an organization with a person's account in it,
 * plus feature switches, an open case count and dark and light logo data. Only fields marked
 * @Expose take part when Gson is built to require that annotation, and each JSON key is given by
 * @SerializedName. Equality and hashing look at organizationUid alone, so sets and maps hold at
 * most one entry per organization. The logos property gathers the four logo fields into one
 * CompanyLogos value.
 */
package co.dorbetor.data.entities

import co.dorbetor.data.entities.reporting.ReportingReason
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Employer(

        @Expose
        @SerializedName(value = "organization_name")
        val organizationName: String,

        @Expose
        @SerializedName(value = "organization_uid")
        val organizationUid: String,

        @Expose
        @SerializedName(value = "type")
        val accountType: String,

        @Expose
        @SerializedName(value = "uid")
        val accountUid: String,

        @Expose
        @SerializedName(value = "person_name")
        val personName: String,

        @Expose
        @SerializedName(value = "reporting_enabled")
        val reportingEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "reporting_reasons")
        val reportingReasons: List<ReportingReason> = listOf(),

        @Expose
        @SerializedName(value = "test_results_enabled")
        val testResultsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "test_results_pass_fail_enabled")
        val testResultPassFailEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "pulse_enabled")
        val pulseEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "announcements_enabled")
        val announcementsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "vaccines_enabled")
        val vaccinationsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "reservations_enabled")
        val reservationsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "questions_enabled")
        val questionsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "vaccination_badge")
        val showVaccinesOnBadge: Boolean = false,

        @Expose
        @SerializedName(value = "open_case_count")
        val openCaseCount: Int = 0,

        @Expose
        @SerializedName(value = "logo_dark_url")
        val logoNightMode: String?,

        @Expose
        @SerializedName(value = "logo_dark_updated_at")
        val logoNightModeUpdateAt: Date?,

        @Expose
        @SerializedName(value = "logo_light_url")
        val logoDayMode: String?,

        @Expose
        @SerializedName(value = "logo_day_updated_at")
        val logoDayModeUpdateAt: Date?,

        @Expose
        @SerializedName(value = "in_out_enabled")
        val workIntentsEnabled: Boolean = false
) {

        // Employers are identified by their organization only
        override fun equals(other: Any?): Boolean {
                // Any non-Employer, including null, is unequal. Two entries with the same
                // organizationUid but different accountUid or personName count as equal, so a
                // HashSet or distinct() keeps only the first of them.
                return if (other is Employer) {
                        organizationUid == other.organizationUid
                } else {
                        false
                }
        }

        // Hashes the same single field that equals compares, so equal employers always share a
        // hash. Hashing more fields would let equal entries land in different buckets and break
        // HashMap and HashSet lookups.
        override fun hashCode(): Int {
                return organizationUid.hashCode()
        }

        // A new CompanyLogos is built on every read from the current night and day URLs and their
        // timestamps. Nothing is cached, and any of the four may be null.
        val logos: CompanyLogos
                get() = CompanyLogos(logoNightMode, logoNightModeUpdateAt, logoDayMode, logoDayModeUpdateAt)

        // Neither key matches any serialized name in this class.
        companion object {
                const val PERSON_TYPE_KEY = "person_type"
                const val VIEWER_UID_KEY = "viewer_uid"
        }
}
