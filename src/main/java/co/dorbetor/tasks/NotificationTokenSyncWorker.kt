/*
 * Runs as a WorkManager background job that saves the push token locally and registers it on the
 * server for the stored profile. doWork gathers the profile id and token, then suspends on
 * getToken and sendRegistrationToServer, each of which turns a callback API into one coroutine
 * resumption. The job succeeds with the posted token as output data, and fails on a missing
 * profile, a transport error or a non-2xx response.
 */
package co.dorbetor.tasks

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import co.dorbetor.base.extensions.treatMissingAsNull
import co.dorbetor.data.entities.pushnotifications.PushNotificationToken
import co.dorbetor.data.entities.pushnotifications.PushNotificationTokenResponse
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.domain.api.ProfileService
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Context and WorkerParameters come from the assisted factory when the job is created; the storage
 * and profile service come from the dependency graph.
 */
class NotificationTokenSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val processor: DataProcessor,
    private val api: ProfileService
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val profileId = processor.fetchStringValueForKey("PREF_PROFILE_UID")
        // Token passed in by the caller wins; otherwise ask Firebase for the current one
        val token = inputData.getString("token") ?: getToken()
        // The token is stored before the profile check, so it is kept locally even when the job
        // then fails for lack of a profile.
        token?.let { processor.saveStringValueForKey("PREF_PUSH_TOKEN", it) }

        // Fails without any network call when treatMissingAsNull maps the stored profile id to
        // null.
        if (treatMissingAsNull(profileId) == null) return Result.failure()

        // A null token is posted as an empty string rather than stopping the job.
        return when (val postResult = sendRegistrationToServer(profileId, token.orEmpty())) {
            is TokenPostResult.Success -> Result.success(postResult.data)
            is TokenPostResult.Error -> Result.failure()
        }
    }

    private suspend fun sendRegistrationToServer(uid:String, token: String): TokenPostResult =
        suspendCancellableCoroutine { continuation ->
            Log.d(TAG, "sendRegistrationTokenToServer()")

            api.savePushNotificationToken(uid, PushNotificationToken(token))
                .enqueue(object : Callback<PushNotificationTokenResponse> {
                    override fun onFailure(call: Call<PushNotificationTokenResponse>, t: Throwable) {
                        Log.v(TAG, t.message.toString())
                        continuation.resume(TokenPostResult.Error)
                    }

                    override fun onResponse(
                        call: Call<PushNotificationTokenResponse>,
                        response: Response<PushNotificationTokenResponse>
                    ) {
                        Log.v(TAG, response.code().toString())
                        // isSuccessful holds only for codes 200–299, so a 401 resumes with Error
                        // and the job fails; transport errors arrive in onFailure instead.
                        if (!response.isSuccessful) {
                            continuation.resume(TokenPostResult.Error)
                            return
                        }
                        // The output echoes the token under the same key the worker reads as
                        // input.
                        continuation.resume(TokenPostResult.Success(
                            Data.Builder().putString("token", token).build()))
                    }
                })
        }

    private suspend fun getToken() = suspendCancellableCoroutine<String?> { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "getInstanceId failed", task.exception)
                // Resuming with null lets doWork go on and post an empty token instead of
                // throwing.
                continuation.resume(null)
                return@addOnCompleteListener
            }
            continuation.resume(task.result)
        }
    }

    companion object {
        const val TAG = "TokenUploadWorker"
    }
}
