/*
 * Models the user's profile as exchanged through Gson, with defaults on every property so an empty
 * Profile can be built. It also derives the linked employers' logos, checks validity and prints
 * itself as JSON.
 */
package co.dorbetor.data.entities

import co.dorbetor.base.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

data class Profile(
    @Expose val uid: String = "",

    @Expose
    @SerializedName("last_screened_at")
    val lastScreenedAt: Date? = null,

    @Expose
    @SerializedName("created_at")
    val createdAt: Date? = null,

    @Expose
    @SerializedName("updated_at")
    val updatedAt: Date? = null,

    @Expose
    @SerializedName("observable_locations")
    val locations: List<ObservableLocation> = listOf(),

    @Expose val linked: List<Employer>? = listOf(),

    @Expose
    @SerializedName("case_count")
    val caseCount: Int = 0,

    @Expose
    @SerializedName("open_questions_count")
    val openQuestions: Int = 0,

    @Expose
    @SerializedName("reservations_count")
    val reservationsCount: Int = 0,

    val isRefreshing: Boolean = false
) {

    /**
     * Uses the logos of the last linked employer, and falls back to a default CompanyLogos when
     * the list is null or empty.
     */
    val companyLogos: CompanyLogos
        get() = linked?.map { it.logos }?.lastOrNull() ?: CompanyLogos()

    /**
     * The default uid is empty, so a default-built profile is not valid until a uid is set.
     */
    fun isValid() = uid.isNotEmpty()

    override fun toString(): String {
        return gson.toJson(this)
    }
}
