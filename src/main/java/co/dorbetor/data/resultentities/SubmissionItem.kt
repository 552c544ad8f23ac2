/*
 * Submission display fields. The uid defaults to a random UUID, so otherwise identical items are
 * unequal.
 */
package co.dorbetor.data.resultentities

import java.util.UUID

data class SubmissionItem(
        private val uid: String = UUID.randomUUID().toString(),
        val icon: String?,
        val date: String,
        val title: String,
        val description: String)
