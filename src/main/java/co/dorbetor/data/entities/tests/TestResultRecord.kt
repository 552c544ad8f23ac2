/*
 * Summarizes one person's test record, where SerializedName maps test_result_uid onto uid and
 * last_administered_at onto lastDose. The date may be null.
 */
package co.dorbetor.data.entities.tests

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TestResultRecord(
    @SerializedName("test_result_uid")
    val uid: String,
    val name: String,
    @SerializedName("organization_name")
    val organizationName: String,
    @SerializedName("organization_uid")
    val organizationUid: String,
    @SerializedName("last_administered_at")
    val lastDose: Date?
)
