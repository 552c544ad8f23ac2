/*
 * A vaccine listed in OrganizationalVaccinations, with its types and nullable divergence, mapped
 * from JSON keys.
 */
package co.dorbetor.data.entities.vaccinations

import com.google.gson.annotations.SerializedName

data class AvailableVaccine(
    @SerializedName("public_uid") val uid: String,
    val name: String,
    val types: List<VaccineType> = emptyList(),
    @SerializedName("divergent_workflow") val divergence: Divergence?
)
