/*
 * Certification kinds; only testResult is renamed, serializing as test_result.
 */
package co.dorbetor.data.entities.badges

import com.google.gson.annotations.SerializedName

enum class CertificationType {
    screening,

    @SerializedName("test_result")
    testResult,
    vaccination,
    generic
}
