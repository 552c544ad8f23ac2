/*
 * Holds one test result as read from JSON, where SerializedName maps snake_case keys such as taken
 * and valid_until onto the fields. The outcome and both dates may be null.
 */
package co.dorbetor.data.entities.tests

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TestResult(
    val uid: String,
    @SerializedName("organization_name")
    val organizationName: String,
    @SerializedName("organization_uid")
    val organizationUid: String,
    @SerializedName("person_name")
    val personName: String,
    val result: TestOutcome? = null,
    val kind: TestKind,
    @SerializedName("taken")
    val takenOn: Date? = null,
    @SerializedName("valid_until")
    val validUntil: Date? = null
)
