/*
 * Device record serialized by Gson under snake_case JSON keys.
 */
package co.dorbetor.data.entities

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Only id is required; name, the sole var, defaults to Build.DISPLAY and can be changed later.
 */
data class Device(
    @SerializedName("device_id") val id: String,
    @SerializedName("device_type") val type: String = "android",
    @SerializedName("device_model_name") val model: String = Build.MODEL,
    @SerializedName("device_personal_name") var name: String = Build.DISPLAY
)
