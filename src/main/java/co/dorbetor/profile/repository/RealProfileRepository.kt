/*
 * Keeps the user's profile on the device and uses ProfileService to refresh it, to migrate the
 * device identifier and to read stored employers. Profile state lives in DataProcessor storage and
 * is read again on every access, while refreshFlow passes the refreshing flag to collectors.
 * needsRefresh decides whether a refresh is due, and fetchProfile and migrateDeviceIdentifier each
 * turn a launched network call into one suspending result. Network work goes through safeApiCall
 * on Dispatchers.IO, and fetchProfile logs each failure and records it in Crashlytics.
 */
package co.dorbetor.profile.repository

import android.util.Log
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.startOfDay
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.rename.DeviceRename
import co.dorbetor.data.entities.rename.MigrationResult
import co.dorbetor.data.identity.IdentityGenerator
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.DeviceManager
import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileRefreshStats
import co.dorbetor.data.storage.ProfileStorage
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.ServerError
import co.dorbetor.domain.api.ProfileService
import co.dorbetor.profile.internal.generateProfileRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RealProfileRepository @Inject constructor(
    private val api: ProfileService,
    private val stats: ProfileRefreshStats?,
    private val processor: DataProcessor,
    @Named("identity") private val identity: IdentityGenerator,
    @Named("device") private val deviceManager: DeviceManager
) : ProfileRepository,
    NetworkRequest,
    CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Reads storage on every access, so it reflects the latest saved profile, and gives a default
     * Profile when nothing is stored.
     */
    override val profile: Profile get() = ProfileStorage.stored(processor) ?: Profile()

    /**
     * Seeded once from the stored flag when the repository is built, and changed after that only
     * through setRefreshing.
     */
    private val refreshFlow = MutableStateFlow(profile.isRefreshing)

    override var refreshing: Flow<Boolean> = refreshFlow

    /**
     * Unlike the refreshing flow, this reads the flag from the stored profile each time.
     */
    override val isRefreshing get() = profile.isRefreshing

    override var isAfterLink: Boolean = false

    override fun setRefreshing(refreshing: Boolean) {
        val updatedProfile = profile.copy(isRefreshing = false)
        val profileJson = gson.toJson(updatedProfile)
        processor.saveStringValueForKey("PREF_PROFILE_JSON", profileJson)
        refreshFlow.value = refreshing
    }

    /**
     * A refresh is due when any one of four conditions holds, so a single true condition is
     * enough.
     */
    override suspend fun needsRefresh(): Boolean {
        val refreshAfterUpdate =
            processor.fetchBooleanValueForKey("PREF_REFRESH_PROFILE_AFTER_UPDATE")

        // A null stats object gives a null lastRefresh, and that case counts as needing a refresh.
        val lastRefresh = stats?.getLastRefreshed()
        val logosExpired = profile.companyLogos.needsRefresh

        Log.d("profile", "afterUpdate=$refreshAfterUpdate")
        Log.d("profile", "lastRefresh=$lastRefresh")

        // Days are compared rather than exact times, so a last refresh at 23:59 yesterday and a
        // check at 00:01 today still return true.
        return refreshAfterUpdate || lastRefresh == null
                || now.startOfDay().after(lastRefresh.startOfDay()) || logosExpired
    }

    override suspend fun fetchProfile() = coroutineScope {
        // Each branch of the when below resumes the continuation once. The launch is a child of
        // coroutineScope, so this function does not return before the call completes.
        suspendCancellableCoroutine<Profile> { cont ->
            // The request is built before the network call is launched
            val request = processor.context.generateProfileRequest()

            launch {
                when (val response =
                    safeApiCall(Dispatchers.IO) {
                        api.getProfile(
                            request.deviceId,
                            request.deviceType,
                            request.deviceModelName,
                            request.devicePersonalName,
                            request.pushEnabled,
                            request.appVersion,
                            request.osVersion,
                            request.foregroundLocationEnabled,
                            request.backgroundLocationEnabled
                        )
                    }
                ) {
                    is NetworkResponse.Success -> {
                        cont.resume(response.value)
                    }
                    is NetworkResponse.GenericError -> {
                        Log.e("Response API", "Error refreshing profile", response.exception)
                        // Tries to read a server error message from the exception text, and falls
                        // back to the fixed message when nothing can be parsed.
                        val networkError = ServerError
                            .fromBody(response.exception.localizedMessage)
                            ?.message
                            ?: "Unable to load cases. Please try again"

                        FirebaseCrashlytics.getInstance().recordException(response.exception)

                        cont.resumeWithException(Throwable(networkError))
                    }
                    is NetworkResponse.NetworkError -> {
                        Log.e("Response API", "Error refreshing profile", response.exception)
                        FirebaseCrashlytics.getInstance().recordException(response.exception)
                        // The caller receives the original network exception rather than a wrapped
                        // one.
                        cont.resumeWithException((response.exception))
                    }
                    is NetworkResponse.ServerError -> {
                        Log.e("Response API", "Error refreshing profile - ${response.error}")

                        // The server error's message is wrapped in a Throwable so that Crashlytics
                        // and the caller both receive it.
                        val errorThrowable = Throwable(response.error.message)

                        FirebaseCrashlytics.getInstance().recordException(errorThrowable)
                        cont.resumeWithException(errorThrowable)
                    }
                }
            }
        }
    }

    override suspend fun migrateDeviceIdentifier(uid: String) = coroutineScope {
        suspendCancellableCoroutine<MigrationResult> { cont ->
            launch {
                val result = safeApiCall(Dispatchers.IO) {
                    // A fresh identifier is generated on each attempt and sent as the new name for
                    // uid.
                    val deviceRename = DeviceRename(identity.generate())
                    api.renameDeviceIdentifier(uid, deviceRename)
                }

                if (result is NetworkResponse.Success) {
                    // Success is reported only when deviceManager invokes this callback, not as
                    // soon as the server accepts the rename.
                    deviceManager.migrateIdentifier {
                        cont.resume(MigrationResult.Success)
                    }
                } else {
                    // Any response that is not a success, whatever its kind, becomes an Error
                    // result with a fixed message instead of a thrown exception.
                    cont.resume(MigrationResult.Error("Fail to migrate identifier"))
                }
            }
        }
    }

    /**
     * Returns the linked employers from stored employer data and logs them.
     */
    override fun loadEmployers(): List<Employer> =
        EmployerStorage.stored(
            processor
        ).linked.also {
            Log.d("profile", it.toString())
        }
}
