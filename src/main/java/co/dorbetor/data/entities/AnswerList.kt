/*
 * Holds one screening result with its answers, with Gson keys set by SerializedName, and can copy
 * account fields from an Employer.
 */
package co.dorbetor.data.entities

import co.dorbetor.base.gson
import co.dorbetor.base.extensions.treatMissingAsNull

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Date

data class AnswerList(
    @SerializedName("organization_uid") var organizationUid: String,
    @SerializedName("uid") var accountUid: String,
    @SerializedName("type") var accountType: String,
    @SerializedName("profile_uid") var profileUid: String,
    @SerializedName("result") var result: String,
    @SerializedName("screened_at") var screenedAt: Date? = null,
    @SerializedName("answers") var answers: MutableList<Answer>
) {
    /**
     * Gives empty strings, a null date and an empty mutable list, which fromJson returns when
     * parsing fails.
     */
    constructor() : this("", "", "", "", "", null, ArrayList())

    fun updateWithEmployer(employer: Employer) {
        this.organizationUid = employer.organizationUid
        this.accountUid = employer.accountUid
        // When treatMissingAsNull yields null, the account type falls back to "Employee".
        this.accountType = employer.accountType.treatMissingAsNull() ?: "Employee"
    }

    companion object {
        /**
         * Any exception from Gson yields an empty AnswerList instead of propagating.
         */
        fun fromJson(string: String): AnswerList {
            try {
                return gson.fromJson(string, AnswerList::class.java)
            } catch (e: Exception) {
                return AnswerList()
            }
        }
    }
}
