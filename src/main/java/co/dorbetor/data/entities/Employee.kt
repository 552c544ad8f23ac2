/*
 * Employee record mapped by Gson under snake_case JSON keys; every field is a non-null String with
 * no default.
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName

data class Employee(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("address") val address: String,
    @SerializedName("employer_uid") val employerUid: String,
    @SerializedName("authentication") val authentication: String
)
