package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName

// Wraps the "matches" list of employees in a response.
data class EmployeeList(@SerializedName("matches") val matches: List<Employee>)
