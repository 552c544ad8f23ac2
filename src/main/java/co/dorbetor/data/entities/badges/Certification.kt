/*
 * One badge certification with optional validity dates and dose metadata; type defaults to
 * generic, leaving only title and status required.
 */
package co.dorbetor.data.entities.badges

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Certification(
    val metadata: Metadata? = null,

    @SerializedName("valid_to")
    val validTo: Date? = null,

    @SerializedName("valid_from")
    val validFrom: Date? = null,

    val type: CertificationType = CertificationType.generic,

    val title: String,

    val status: ResultStatus
)
