/*
 * Describes a named work status whose category and location requirement may be absent.
 */
package co.dorbetor.data.entities.intents

import com.google.gson.annotations.SerializedName

data class IntentStatus(
    val uid: String,
    val name: String,
    val category: IntentCategory?,
    @SerializedName("requires_location")
    val requiresLocation: Boolean?
) {
    companion object {
        const val CATEGORY_KEY = "category"
        /**
         * Placeholder status: category any, no location required.
         */
        val Empty = IntentStatus("", "", IntentCategory.any, false)
    }
}
