/*
 * Checks two mappers without Android or a backend. ReservationToReservationWithDates turns raw
 * OnSiteReservation records into dated ones, which filterForDay then groups by calendar day and
 * anyPending, anyFailed and anyCancelled summarise. BadgeMapper turns a Badge into what is shown:
 * a colour chosen from the badge's status, the person it belongs to and its reservations with
 * parsed dates.
 */
package co.dorbetor.data.mappers

import co.dorbetor.base.extensions.toDate
import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.entities.badges.BadgeColor
import co.dorbetor.data.entities.badges.BadgeReservation
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.data.entities.reservations.OnSiteReservation
import co.dorbetor.data.entities.reservations.ReservationStatus
import co.dorbetor.data.extensions.filterForDay
import co.dorbetor.data.resultentities.BadgeReservationDisplay
import co.dorbetor.data.resultentities.Person
import co.dorbetor.data.resultentities.anyCancelled
import co.dorbetor.data.resultentities.anyFailed
import co.dorbetor.data.resultentities.anyPending
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class MappingRulesTest {

    /**
     * Only uid, status, day and location vary, and every other field is fixed, so each assertion
     * below turns on those four values.
     */
    private fun reservation(uid: String, status: String, day: String, location: String? = "HQ") =
        OnSiteReservation(uid, status, "acme-org", "loc-hq", location, "p-alice", "employee", null, null, day, "")

    /**
     * All days fall in 2024 and go through the same toDate conversion as the mapper, so day(5, 2)
     * is 2 May 2024 and compares equal to a mapped "2024-05-02".
     */
    private fun day(month: Int, day: Int) = LocalDate.of(2024, month, day).toDate()

    @Test
    fun reservationsFallOnTheCalendarDayTheyAreForAndMarkItByStatus() = runBlocking {
        val mapper = ReservationToReservationWithDates()
        // mapNotNull drops any record the mapper answers null for; all five come through here,
        // since each day from 2 to 5 May finds its record.
        val mapped = listOf(
            reservation("r1", "approved", "2024-05-02"),
            reservation("r2", "pending", "2024-05-02", location = null),
            reservation("r3", "canceled", "2024-05-03"),
            reservation("r4", "unapproved", "2024-05-04"),
            reservation("r5", "Approved", "2024-05-05"),
        ).mapNotNull { mapper.map(it) }

        val second = mapped.filterForDay(day(5, 2))
        assertEquals(listOf("r1", "r2"), second.map { it.uid })
        assertEquals(listOf(ReservationStatus.Approved, ReservationStatus.Pending), second.map { it.status })
        // A null location shows as an empty name, not as null.
        assertEquals("", second[1].locationName)
        assertTrue(second.anyPending())
        assertFalse(second.anyFailed() || second.anyCancelled())

        val third = mapped.filterForDay(day(5, 3))
        assertTrue(third.anyCancelled() && !third.anyPending())
        assertTrue(mapped.filterForDay(day(5, 4)).anyFailed())
        // Status names are matched case by case: "Approved" with a capital does not become
        // Approved but NotDefined, which keeps the raw string.
        assertEquals(ReservationStatus.NotDefined("Approved"), mapped.filterForDay(day(5, 5)).single().status)
        // No record is for 6 May, so that day holds nothing.
        assertTrue(mapped.filterForDay(day(5, 6)).isEmpty())
    }

    @Test
    fun onlyAPassingBadgeKeepsItsColour() = runBlocking {
        val badge = Badge(
            id = 7, reservations = listOf(BadgeReservation("HQ", "2024-05-02")), organizationUid = "acme-org",
            personType = "employee", badgeStatus = ResultStatus.pass, organizationName = "Acme Health", title = "Cleared",
            certifications = emptyList(), qrCodeUrl = "qr", color = null, personUid = "p-alice"
        )
        // A passing badge with no colour of its own is shown green.
        val shown = BadgeMapper().map(badge)
        assertEquals(BadgeColor.green, shown.badgeColor)
        assertEquals(Person("acme-org", "p-alice", "employee"), shown.person)
        assertEquals(listOf(BadgeReservationDisplay("HQ", day(5, 2))), shown.reservations)

        // A passing badge keeps the colour it carries, while fail and expired show red even when
        // the badge carries green or no colour.
        assertEquals(BadgeColor.orange, BadgeMapper().map(badge.copy(color = BadgeColor.orange)).badgeColor)
        assertEquals(BadgeColor.red, BadgeMapper().map(badge.copy(badgeStatus = ResultStatus.fail, color = BadgeColor.green)).badgeColor)
        assertEquals(BadgeColor.red, BadgeMapper().map(badge.copy(badgeStatus = ResultStatus.expired)).badgeColor)
    }
}
