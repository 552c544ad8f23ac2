/*
 * Stores two badges through the BadgesDao taken from the app's graph. It then checks that one
 * reads back field for field, including nested reservations, instructions and certifications, and
 * that a null color stays null. It also checks that writing a stored badge again replaces its row
 * rather than adding one.
 */
package co.dorbetor.data.daos

import co.dorbetor.data.entities.ResultType
import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.entities.badges.BadgeColor
import co.dorbetor.data.entities.badges.BadgeReservation
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.CertificationType
import co.dorbetor.data.entities.badges.Metadata
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.data.entities.badges.ScreeningInstruction
import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.fromGraph
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BadgesDaoTest {

    @Test
    fun aBadgeIsStoredWholeAndReplacedByItsId() = runBlocking {
        val dao = (RuntimeEnvironment.getApplication() as CTGApp).fromGraph<BadgesDao>("badgesDao")
        val alice = Badge(
            compliance = "Wear a mask",
            reservations = listOf(BadgeReservation("HQ", "2024-05-02")),
            instructions = ScreeningInstruction(ResultType.pass, "You may go in", "Cleared", "Show this badge"),
            organizationUid = "acme-org",
            personType = "employee",
            badgeStatus = ResultStatus.pass,
            organizationName = "Acme Health",
            title = "Cleared",
            certifications = listOf(
                Certification(Metadata(doses = 2, received = 2), Date(1_714_000_000_000), Date(1_700_000_000_000),
                    CertificationType.testResult, "Flu shot", ResultStatus.pass)
            ),
            nextUpdate = Date(1_714_600_000_000),
            qrCodeUrl = "http://127.0.0.1/files/qr",
            color = BadgeColor.orange,
            personUid = "p-alice"
        )
        // Both badges carry id 0, yet both are stored, as the final read of two rows shows.
        dao.upsertBadges(alice, alice.copy(personUid = "p-bob", color = null, badgeStatus = ResultStatus.fail, instructions = null))

        val stored = dao.badgeForPerson("p-alice")!!
        // Clearing the id the store assigned makes the read badge equal to the one written.
        assertEquals(alice, stored.copy(id = 0))
        assertEquals(null, dao.badgeForPerson("p-bob")?.color)

        // The copy keeps its stored id, so this write replaces Alice's row, and the read below
        // still finds two badges.
        dao.upsertBadges(stored.copy(badgeStatus = ResultStatus.expired))
        // Sorted by person uid, so the check does not depend on the order loadBadges returns.
        assertEquals(listOf("p-alice" to ResultStatus.expired, "p-bob" to ResultStatus.fail),
            dao.loadBadges().map { it.personUid to it.badgeStatus }.sortedBy { it.first })
    }
}
