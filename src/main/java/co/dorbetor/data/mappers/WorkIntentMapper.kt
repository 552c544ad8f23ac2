/*
 * Flattens a work intent into the display record for one person's day, choosing the status label
 * by category and converting the intent's date to a local date.
 */
package co.dorbetor.data.mappers

import co.dorbetor.base.extensions.toLocalDate
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.WorkIntent
import co.dorbetor.data.extensions.date
import co.dorbetor.data.resultentities.IntentDisplay
import javax.inject.Inject

class WorkIntentMapper @Inject constructor() : Mapper<WorkIntent, IntentDisplay> {
    override suspend fun map(from: WorkIntent) =
        IntentDisplay(
            personUid = from.personUid,
            personType = from.personType,
            firstName = from.firstName,
            lastName = from.lastName,
            title = from.title,
            statusLabel = from.statusLabel,
            statusUid = from.status.uid,
            category = from.status.category,
            day = from.date!!.toLocalDate(),
            locationUid = from.locationUid
        )

    private val WorkIntent.statusLabel: String
        get() {
            // Onsite intents show the location name, or an empty string if it is missing; every
            // other category shows the status name.
            if (status.category == IntentCategory.onsite)
                return locationName ?: ""
            return status.name
        }
}
