/*
 * Runs a WorkManager job that refreshes the user's profile. doWork first migrates a legacy device
 * identifier when one exists and a profile uid is known. If that migration fails, the work fails
 * with the repository's message. In every other case it goes on to fetchProfile. fetchProfile
 * raises the repository's refreshing flag and broadcasts a refreshing event, then fetches the
 * profile and saves it and its linked employers through nested storage callbacks. The flag is
 * cleared and the refreshed event sent at the end of that chain. A null fetch clears the flag and
 * sends the event at once, and a thrown fetch only clears the flag.
 */
package co.dorbetor.tasks

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import co.dorbetor.base.actions.ProfileTasks
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.treatMissingAsNull
import co.dorbetor.base.location.GeofenceController
import co.dorbetor.data.entities.ObservableLocation
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.rename.MigrationResult
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.DeviceManager
import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileRefreshStats
import co.dorbetor.data.storage.ProfileStorage
import co.dorbetor.domain.NetworkRequest

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import javax.inject.Named

class RefreshProfileWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    @param:Named("profile")
    private val profile: Profile?,
    @param:Named("profile-stats")
    val stats: ProfileRefreshStats,
    private val processor: DataProcessor,
    @param:Named("device")
    private val deviceManager: DeviceManager,
    private val bus: EventBus,
    private val profileRepo: ProfileRepository,
    private val geofences: GeofenceController<ObservableLocation>,
    private val tasks: ProfileTasks,
) : CoroutineWorker(appContext, params), NetworkRequest {

    /**
     * The migration branch needs both a legacy identifier and a non-null profile uid; without a
     * uid the profile is fetched with no migration.
     */
    override suspend fun doWork(): Result {
        if (deviceManager.hasV1Identifier()) {
            // Legacy device identifiers are migrated before the profile is fetched
            val uid = profile?.uid ?: return fetchProfile()
            // On Error the message from result.data goes into the output Data under ERROR, and
            // fetchProfile is never reached.
            return when (val result = profileRepo.migrateDeviceIdentifier(uid)) {
                is MigrationResult.Success -> fetchProfile()
                is MigrationResult.Error -> Result.failure(
                    Data.Builder()
                        .putString(ERROR, result.data)
                        .build()
                )
            }
        } else {
            return fetchProfile()
        }
    }

    private suspend fun fetchProfile(): Result {
        profileRepo.setRefreshing(true)
        bus.broadcastProfileRefreshing()

        // Any exception from the repository becomes a failed Result here instead of escaping the
        // worker.
        val fetch = runCatching { retrieveProfile() }

        return if (fetch.isSuccess) {
            // A null profile skips storage and all callbacks below, so the flag is cleared and the
            // refreshed event sent here; the run still reports success.
            if (fetch.getOrNull() == null) {
                profileRepo.setRefreshing(false)
                bus.broadcastProfileRefreshed()
            }
            fetch.getOrNull()?.let { fresh ->
                ProfileStorage.save(fresh, processor, stats) { profile ->
                    FirebaseAnalytics.getInstance(appContext).setUserId(profile.uid)
                    // Runs only after the profile has been saved; the stored push token is passed
                    // through treatMissingAsNull before upload.
                    tasks.uploadToken(processor.fetchStringValueForKey("PREF_PUSH_TOKEN").treatMissingAsNull())
                    // A null linked list is saved as empty, so the completion callback that clears
                    // the flag still runs.
                    EmployerStorage.save(fresh.linked.orEmpty(), processor) {
                        profileRepo.setRefreshing(false)
                        geofences.updateMonitoring(profile.locations)
                        bus.broadcastProfileRefreshed()
                    }
                }
            }
            // Success is returned both for a stored profile and for a null fetch.
            Result.success()
        } else {
            // No refreshed event is broadcast on failure; only the refreshing flag is reset.
            profileRepo.setRefreshing(false)
            Result.failure(
                Data.Builder()
                    .putString(ERROR, fetch.exceptionOrNull()?.localizedMessage ?: "Something went wrong")
                    .build()
            )
        }
    }

    private suspend fun retrieveProfile(): Profile? = profileRepo.fetchProfile()

    companion object {
        // Output Data key holding the failure message, read by whoever observes this work's
        // result.
        private const val ERROR = "error"

        const val REFRESH = "refresh"
    }
}
