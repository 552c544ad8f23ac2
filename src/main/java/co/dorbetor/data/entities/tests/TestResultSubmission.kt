/*
 * Carries a test result to submit and flattens it into a read-only map of snake_case query
 * parameters.
 */
package co.dorbetor.data.entities.tests

import okhttp3.internal.toImmutableMap

data class TestResultSubmission(
    val organizationUid: String,
    val personUid: String,
    val personType: String,
    val dateOfTest: String,
    val kind: String = "instant",
    val additionalInfo: String? = null,
    val result: Boolean? = null

) { // null fields are left out of the query map
    /**
     * dateOfTest is sent unchanged under the key taken, so the caller picks its format.
     */
    fun asQueryMap(): Map<String, Any> =
        mutableMapOf<String, Any>(
            "organization_uid" to organizationUid,
            "person_type" to personType,
            "person_uid" to personUid,
            "taken" to dateOfTest,
            "kind" to kind,
        ).apply {
            additionalInfo?.let {
                put("additional_info", it)
            }
            // For example, true puts result=pass and false puts result=fail; null adds no key.
            result?.let {
                /** This is either "pass" or "fail" */
                put("result", if (it) "pass" else "fail")
            }
        }.toImmutableMap()
}
