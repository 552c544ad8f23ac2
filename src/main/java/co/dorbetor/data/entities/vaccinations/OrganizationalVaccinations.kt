/*
 * Groups an organization's uid and name with the vaccines it lists, parsed from JSON.
 */
package co.dorbetor.data.entities.vaccinations

import com.google.gson.annotations.SerializedName

data class OrganizationalVaccinations(
    @SerializedName("org_uid") val organizationUid: String,
    val name: String,
    val vaccines: List<AvailableVaccine> = emptyList()
)
