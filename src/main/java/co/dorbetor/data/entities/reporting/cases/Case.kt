/*
 * Describes one case as Gson reads it from snake_case JSON: ids, status, progress, diagnosis
 * method, optional dates, documents and instructions. The shared gson instance also turns it back
 * into JSON for display.
 */
package co.dorbetor.data.entities.reporting.cases

import co.dorbetor.base.gson
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * messages holds the message_count number, not the messages themselves; the dates and instructions
 * default to null and documents to an empty list.
 */
data class Case(
        @SerializedName("public_uid")
        val uid: String,
        @SerializedName("organization_name")
        val organizationName: String,
        @SerializedName("case_status")
        val status: CaseStatus,
        @SerializedName("progress_status")
        val progress: ProgressStatus,
        @SerializedName("diagnosis_method")
        val diagnosisMethod: DiagnosisMethod,
        @SerializedName("person_uid")
        val personUid: String,
        @SerializedName("person_type")
        val personType: String,
        @SerializedName("created_at")
        val createdAt: Date? = null,
        @SerializedName("updated_at")
        val updatedAt: Date? = null,
        @SerializedName("followup_at")
        val followUpAt: Date? = null,
        val documents: List<Document>? = listOf(),
        @SerializedName("message_count")
        val messages: Int,
        @SerializedName("current_instructions")
        val instructions: CaseInstruction? = null){

    /**
     * Replaces the generated data-class toString, so printing a Case yields its JSON form.
     */
    override fun toString(): String {
        return gson.toJson(this)
    }
}
