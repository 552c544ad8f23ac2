/*
 * A reporting reason with a uid and a label, each exposed to Gson under its own name.
 */
package co.dorbetor.data.entities.reporting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ReportingReason(
        @Expose
        @SerializedName("uid")
        val uid: String = UUID.randomUUID().toString(),

        @Expose
        @SerializedName("label")
        val label: String
)
