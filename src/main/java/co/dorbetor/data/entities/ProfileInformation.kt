/*
 * Carries the user's identity and contact details under snake_case JSON keys that match the
 * property names. Every field is a non-null String, including the time the terms were accepted.
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileInformation (
    @Expose
    @SerializedName (value = "uid") val uid: String,
    @Expose
    @SerializedName (value = "terms_accepted_at") val terms_accepted_at: String,
    @Expose
    @SerializedName (value = "first_name") val first_name: String,
    @Expose
    @SerializedName (value = "last_name") val last_name: String,
    @Expose
    @SerializedName (value = "email") val email: String,
    @Expose
    @SerializedName (value = "cell_phone") val cell_phone: String
)
