/*
 * Holds one person's work intent for a single day, with display values derived once at
 * construction.
 */
package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.intents.IntentCategory

import org.threeten.bp.LocalDate

data class IntentDisplay(val personUid: String,
                         val personType: String,
                         val firstName: String,
                         val lastName: String,
                         val title: String,
                         val statusLabel: String,
                         val statusUid: String,
                         val category: IntentCategory?,
                         val day: LocalDate,
                         val locationUid: String?) {
    /**
     * For example, "Ana" and "Lee" give "Ana Lee". An empty last name leaves a trailing space.
     */
    val fullName = "$firstName $lastName"
    /**
     * A null category, or any category other than these three, gives false.
     */
    val isValidCategory =
            (category == IntentCategory.remote) ||
                    (category == IntentCategory.onsite) ||
                    (category == IntentCategory.notworking)
    /**
     * Body properties are excluded from data class equals, hashCode, copy and toString.
     */
    val userDetails = IntentUserDetails(personUid, personType)
}
