/*
 * Ties an employee id to an employer, coordinates and password, all held as Strings under
 * snake_case JSON keys.
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName

data class EmployeeMatch(
    @SerializedName("employee_id") val employeeId: String,
    @SerializedName("employer_uid") val employerUid: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("password") val password: String
)
