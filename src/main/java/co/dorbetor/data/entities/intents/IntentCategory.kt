/*
 * Names intent status categories; Gson reads onsite and notworking from underscored JSON names.
 */
package co.dorbetor.data.entities.intents

import com.google.gson.annotations.SerializedName

enum class IntentCategory {
    none,
    any,
    remote,
    @SerializedName("on_site")
    onsite,
    @SerializedName("not_working")
    notworking
}
