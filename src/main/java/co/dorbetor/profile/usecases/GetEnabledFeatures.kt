/*
 * Builds one EnabledFeatures snapshot by asking the repository for each feature flag in turn and
 * bundling the seven results.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.features.EnabledFeatures
import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Gets the currently enabled features.
 */
class GetEnabledFeatures @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): EnabledFeatures {
        val announcementsEnabled = repository.isAnnouncementsEnabled()
        val reportingEnabled = repository.isReportingEnabled()
        val screeningEnabled = repository.isScreeningEnabled()
        val askQuestionsEnabled = repository.isAskQuestionsEnabled()
        val pulseEnabled = repository.isPulseEnabled()
        val reservationsEnabled = repository.isReservationsEnabled()
        val workIntentsEnabled = repository.isWorkIntentsEnabled()
        // The arguments are positional, so this order must match the EnabledFeatures constructor;
        // it differs from the read order above, with reservations fourth and ask-questions sixth.
        return EnabledFeatures(announcementsEnabled,
                reportingEnabled,
                screeningEnabled,
                reservationsEnabled,
                pulseEnabled,
                askQuestionsEnabled,
                workIntentsEnabled)
    }
}
