package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A code with its QR value and the date it is valid to.
 */
data class Code(
    @SerializedName("uid") val uid: String = "DNF",
    @SerializedName("valid_to") val validTo: Date? = null,
    @SerializedName("qr_code_value") val qr: String = "DNF"
)
