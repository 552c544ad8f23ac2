/*
 * Holds the terms update time as text, mapped by Gson from terms_updated_at.
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName

data class UpdatedTerms(
    @SerializedName("terms_updated_at")
    val termsUpdatedAt: String
)
