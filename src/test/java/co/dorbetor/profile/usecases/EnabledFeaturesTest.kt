/*
 * Checks how GetEnabledFeatures and GetStatusCards turn the employers returned by a stub
 * ProfileRepository into home features and status cards. Each use case is built on the repository
 * and then invoked as a function. Flags from two employers are combined, and each flag maps to its
 * own feature or card. The card list comes out in a fixed order, whichever employer set the flag.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.features.EnabledFeatures
import co.dorbetor.data.entities.status.StatusCardType
import co.dorbetor.data.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test

// Home rows and status cards: a feature is on when any linked employer turns it on.
class EnabledFeaturesTest {

    /**
     * Uses uid for both of the first two constructor arguments, builds the person uid as "p-$uid"
     * and sets all four logo fields to null. The identity default keeps the constructor's own flag
     * values, which the empty card list asserted below shows are all off.
     */
    private fun employer(uid: String, flags: (Employer) -> Employer = { it }) =
        flags(Employer(uid, uid, "employee", "p-$uid", "Alice", logoNightMode = null, logoNightModeUpdateAt = null,
            logoDayMode = null, logoDayModeUpdateAt = null))

    private fun linkedTo(vararg employers: Employer) = object : ProfileRepository {
        override fun loadEmployers() = employers.toList()
        override val profile get() = TODO()
        override suspend fun fetchProfile() = TODO()
        override val isRefreshing get() = TODO()
        override var refreshing: Flow<Boolean>
            get() = TODO()
            set(_) = TODO()
        override fun setRefreshing(refreshing: Boolean) = TODO()
        override suspend fun needsRefresh() = TODO()
        override suspend fun migrateDeviceIdentifier(uid: String) = TODO()
        override var isAfterLink: Boolean
            get() = TODO()
            set(_) = TODO()
    }

    @Test
    fun eachFlagOfAnyEmployerLightsItsOwnFeatureAndCard() {
        // With no employers, screening is still on. The expected value relies on EnabledFeatures'
        // other parameters defaulting to off.
        assertEquals(EnabledFeatures(screening = true), GetEnabledFeatures(linkedTo())())
        assertEquals(emptyList<StatusCardType>(), GetStatusCards(linkedTo(employer("acme")))())

        val acme = employer("acme") { it.copy(announcementsEnabled = true, reservationsEnabled = true, questionsEnabled = true) }
        val globex = employer("globex") {
            it.copy(reportingEnabled = true, pulseEnabled = true, workIntentsEnabled = true, testResultsEnabled = true)
        }
        // Maps the flags of the "acme" employer: announcementsEnabled to announcements,
        // reservationsEnabled to reservations, questionsEnabled to askQuestion.
        assertEquals(
            EnabledFeatures(announcements = true, screening = true, reservations = true, askQuestion = true),
            GetEnabledFeatures(linkedTo(acme, employer("globex")))()
        )
        // testResultsEnabled adds no EnabledFeatures entry here; it shows up only as a card below.
        assertEquals(
            EnabledFeatures(reporting = true, screening = true, pulse = true, workIntents = true),
            GetEnabledFeatures(linkedTo(employer("acme"), globex))()
        )
        // The order does not follow employer order: Pulse comes from the second employer yet is
        // first. Announcements and workIntents add no card.
        assertEquals(
            listOf(StatusCardType.Pulse, StatusCardType.Reservations, StatusCardType.Reporting,
                StatusCardType.TestResultSubmission, StatusCardType.AskHR),
            GetStatusCards(linkedTo(acme, globex))()
        )
        // vaccinationsEnabled alone yields exactly one card, VaccineSubmission.
        assertEquals(
            listOf(StatusCardType.VaccineSubmission),
            GetStatusCards(linkedTo(employer("acme") { it.copy(vaccinationsEnabled = true) }))()
        )
    }
}
