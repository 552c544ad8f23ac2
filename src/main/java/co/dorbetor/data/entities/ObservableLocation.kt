/*
 * Gson model for a watched location, keeping latitude and longitude as nullable strings and the
 * radius as an integer.
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ObservableLocation(
    @Expose
    @SerializedName("latitude")
    val latitude: String?,

    @Expose
    @SerializedName("longitude")
    val longitude: String?,

    @Expose
    @SerializedName("radius")
    val radius: Int
) : Location()
