/*
 * A vaccine variant with its dose count, booster flag and non-nullable divergence, mapped from
 * JSON.
 */
package co.dorbetor.data.entities.vaccinations

import com.google.gson.annotations.SerializedName

data class VaccineType(
    @SerializedName("public_uid") val uid: String,
    val name: String,
    val doses: Int,
    val booster: Boolean,
    @SerializedName("divergent_workflow") val divergence: Divergence
)
