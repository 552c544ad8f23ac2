/*
 * Holds a screening response read by Gson, mapping snake_case JSON keys onto the properties, and
 * converts it into a Result for the rest of the app. The validity date and QR value are private,
 * so callers reach them only through code.
 */
package co.dorbetor.data.entities.screening

import co.dorbetor.data.entities.Code
import co.dorbetor.data.entities.Instruction
import co.dorbetor.data.entities.Result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

data class ScreeningResult(
    @Expose
    @SerializedName("organization_name")
    val organizationName: String,

    @Expose
    @SerializedName("organization_uid")
    val organizationUid: String,

    @Expose
    @SerializedName("person_name")
    val personName: String,

    @Expose
    val uid: String,

    @Expose
    @SerializedName("qr_code_value")
    private val qr_code_value: String,

    @Expose
    val result: String,

    @Expose
    @SerializedName("valid_to")
    private val validTo: Date? = null,

    @Expose
    @SerializedName("screened_at")
    val screenedAt: Date? = null,

    @Expose
    val instruction: Instruction? = null
){
    /**
     * Built again from uid, validTo and qr_code_value on every read, so each access returns a new
     * Code.
     */
    val code: Code
        get() = Code(uid, validTo, qr_code_value)

    /**
     * Arguments are positional, so their order must match Result's constructor. A null instruction
     * becomes a default Instruction().
     */
    fun toResult(): Result {
        return Result(
            organizationName,
            organizationUid,
            personName,
            screenedAt,
            result,
            code,
            instruction ?: Instruction()
        )
    }
}
