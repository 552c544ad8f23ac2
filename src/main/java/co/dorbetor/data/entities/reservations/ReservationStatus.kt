/*
 * Maps status strings to a fixed set of reservation states and keeps any unknown value, with its
 * text, as NotDefined.
 */
package co.dorbetor.data.entities.reservations

sealed class ReservationStatus (open val label: String) {

    object Approved: ReservationStatus("approved")
    object Pending: ReservationStatus("pending")
    object Unapproved: ReservationStatus("unapproved")
    object Canceled: ReservationStatus("canceled")
    object Rejected: ReservationStatus("rejected")
    /**
     * Being a data class, two NotDefined values with the same label compare equal.
     */
    data class NotDefined(override val label: String): ReservationStatus(label)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Approved" or "expired" both yield NotDefined
         * holding that string, and the result is never null.
         */
        fun fromString(string: String): ReservationStatus {
            return when(string) {
                Approved.label -> Approved
                Pending.label -> Pending
                Unapproved.label -> Unapproved
                Canceled.label -> Canceled
                Rejected.label -> Rejected
                else -> NotDefined(string)
            }
        }
    }
}
