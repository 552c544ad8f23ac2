/*
 * Carries a new device id, which Gson maps from the new_device_id JSON field.
 */
package co.dorbetor.data.entities.rename

import com.google.gson.annotations.SerializedName

data class DeviceRename(
        @SerializedName("new_device_id")
        val newUid: String)
