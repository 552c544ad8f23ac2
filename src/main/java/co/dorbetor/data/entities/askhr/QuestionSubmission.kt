/*
 * Holds a new question's fields and turns them into a read-only map keyed by snake_case parameter
 * names.
 */
package co.dorbetor.data.entities.askhr

import okhttp3.internal.toImmutableMap

data class QuestionSubmission(
    val personUid: String,
    val personType: String,
    val content: String
) {
    fun asQueryMap(): Map<String, Any> =
        mutableMapOf<String, Any>(
            "person_type" to personType,
            "person_uid" to personUid,
            "content" to content
        ).toImmutableMap()
}
