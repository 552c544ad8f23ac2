/*
 * Gson-mapped location within an organization. It is open, so subclasses may override any
 * property. Every parameter has a default, so a missing field keeps its empty string, or null for
 * primary.
 */
package co.dorbetor.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Location(

    @Expose
    open val uid: String = "",

    @Expose
    @SerializedName(value = "organization_name")
    open val organizationName: String = "",

    @Expose
    @SerializedName(value = "organization_uid")
    open val organizationUid: String = "",

    @Expose
    open val name: String = "",

    @Expose
    open val primary: Boolean? = null
) {
    /**
     * Under Gson's default naming, primary is serialized under this same name.
     */
    companion object {
        const val PRIMARY_KEY = "primary"
    }
}
