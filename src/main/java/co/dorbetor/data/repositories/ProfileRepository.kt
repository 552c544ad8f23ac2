package co.dorbetor.data.repositories

import co.dorbetor.data.entities.CompanyLogos
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.Location
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.rename.MigrationResult
import co.dorbetor.data.entities.status.StatusCardType
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    val profile: Profile
    suspend fun fetchProfile(): Profile?
    val isRefreshing: Boolean
    var refreshing: Flow<Boolean>
    fun setRefreshing(refreshing: Boolean)
    suspend fun needsRefresh(): Boolean

    fun loadEmployers(): List<Employer>

    suspend fun migrateDeviceIdentifier(uid: String): MigrationResult

    /**
     * Returns null when no employer has this uid or its accountType is null; with duplicate uids
     * the first match wins.
     */
    fun getPersonType(organizationUid: String):String? {
        val employer = loadEmployers().find { it.organizationUid == organizationUid }
        return employer?.accountType
    }

    var isAfterLink: Boolean

    fun hasAnyReservations(): Boolean {
        // Only a positive count counts as having any; zero or negative gives false.
        return profile.reservationsCount > 0
    }

    fun hasAnyCases(): Boolean {
        return profile.caseCount > 0
    }

    fun getCompanyLogos(): CompanyLogos {
        return profile.companyLogos
    }

    fun getOpenQuestions(): Int {
        return profile.openQuestions
    }


    /**
     * Get company locations from the profile
     */
    fun getLocations(): List<Location> {
        return profile.locations
    }

    /**
     * Get the number of active cases
     */
    fun getActiveCasesCount(): Int {
        val employers = loadEmployers()
        // Sums open cases across all employers; an empty employer list gives 0.
        return employers.sumOf { it.openCaseCount }
    }

    /**
     * Whether announcements are enabled in any way
     */
    fun isAnnouncementsEnabled(): Boolean {
        // Each "enabled in any way" check is true if at least one employer has the flag; with no
        // employers it is false.
        return loadEmployers().any { it.announcementsEnabled }
    }

    /**
     * Whether screening is enabled in any way
     */
    fun isScreeningEnabled(): Boolean {
        return true
    }

    /**
     * Whether pulse check is enabled in any way
     */
    fun isPulseEnabled(): Boolean {
        return loadEmployers().any { it.pulseEnabled }
    }

    /**
     * Whether reservations are enabled in any way
     */
    fun isReservationsEnabled(): Boolean {
        return loadEmployers().any { it.reservationsEnabled }
    }

    /**
     * Whether reporting is enabled in any way
     */
    fun isReportingEnabled(): Boolean {
        return loadEmployers().any { it.reportingEnabled }
    }

    /**
     * Whether vaccination status submission is enabled in any way
     */
    fun isVaccineSubmissionEnabled(): Boolean {
        return loadEmployers().any { it.vaccinationsEnabled }
    }

    /**
     * Whether test results submission is enabled in any way
     */
    fun isTestResultsEnabled(): Boolean {
        return loadEmployers().any { it.testResultsEnabled }
    }

    /**
     * Whether an employer has test results enabled
     */
    fun isTestResultsEnabledFor(organizationUid: String?): Boolean {
        // An unknown or unmatched uid yields false rather than an error.
        return loadEmployers().find { it.organizationUid == organizationUid }?.testResultsEnabled ?: false
    }
    /**
     * Whether questions are allowed by any employer
     */
    fun isAskQuestionsEnabled(): Boolean {
        return loadEmployers().any { it.questionsEnabled }
    }

    /**
     * Whether work intents are enabled in any way
     */
    fun isWorkIntentsEnabled(): Boolean {
        return loadEmployers().any { it.workIntentsEnabled }
    }

    /**
     * Get a list of enabled features
     */
    fun getStatusCards(): List<StatusCardType> {
        // Each check reloads employers, so every flag is read once here before the list is built.
        val reportingEnabled = isReportingEnabled()
        val pulseEnabled = isPulseEnabled()
        val askQuestionsEnabled = isAskQuestionsEnabled()
        val vaccineSubmissionEnabled = isVaccineSubmissionEnabled()
        val testResultsEnabled = isTestResultsEnabled()
        val reservationsEnabled = isReservationsEnabled()
        val workIntentEnabled = isWorkIntentsEnabled()

        // Card order is fixed by this block, not by the order above: Pulse, Reservations,
        // Reporting, VaccineSubmission, TestResultSubmission, AskHR.
        return buildList {
            if (pulseEnabled) {
                add(StatusCardType.Pulse)
            }
            if (reservationsEnabled) {
                add(StatusCardType.Reservations)
            }
            if (reportingEnabled) {
                add(StatusCardType.Reporting)
            }
            if (vaccineSubmissionEnabled) {
                add(StatusCardType.VaccineSubmission)
            }
            if (testResultsEnabled) {
                add(StatusCardType.TestResultSubmission)
            }
            if (askQuestionsEnabled) {
                add(StatusCardType.AskHR)
            }
        }
    }
}
