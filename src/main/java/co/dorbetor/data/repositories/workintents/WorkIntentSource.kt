/*
 * Declares the suspend operations a work-intent backend provides: reading statuses, reading
 * intents for an organisation day or a person's date window, and creating intents in batch.
 */
package co.dorbetor.data.repositories.workintents

import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentRequestMultiDate
import co.dorbetor.data.entities.intents.IntentStatus
import co.dorbetor.data.entities.intents.WorkIntent

import java.util.Date

interface WorkIntentSource {
    suspend fun getStatuses(): List<IntentStatus>

    suspend fun getOrganizationalWorkIntents(
        day: Date,
        category: IntentCategory = IntentCategory.any,
        locationUid: String?,
        groupUids: List<String>
    ): List<WorkIntent>

    suspend fun getWorkIntentsForPersonInGivenWindow(
        personUid: String,
        personType: String,
        start: Date,
        end: Date
    ): List<WorkIntent>

    /**
     * Receives already-merged requests, each with one status and location but possibly several
     * dates, and returns a list of work intents.
     */
    suspend fun createWorkIntents(requests: List<IntentRequestMultiDate>): List<WorkIntent>
}
