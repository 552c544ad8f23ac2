/*
 * Holds a phone number that Gson reads and writes under "cell_phone".
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.SerializedName

data class PhoneNumberLink(
    @SerializedName("cell_phone")
    val number: String
)
