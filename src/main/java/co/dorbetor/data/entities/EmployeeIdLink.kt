package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName

/**
 *  Links an employee Id with a latitude and longitude.
 */
data class EmployeeIdLink(
    @SerializedName("employee_id") val id: String,
    val latitude: String,
    val longitude: String
)
