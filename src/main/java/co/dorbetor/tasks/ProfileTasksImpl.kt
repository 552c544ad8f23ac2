/*
 * Schedules profile refresh and push-token upload as WorkManager one-time jobs.
 * awaitProfileRefresh routes the job through the supplied WorkEnqueuer, which ties the caller's
 * four callbacks to a lifecycle owner. refreshProfile and uploadToken enqueue unique work directly
 * on the injected WorkManager and report nothing back.
 */
package co.dorbetor.tasks

import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.dorbetor.base.actions.AwaitProfileTasks
import co.dorbetor.base.work.WorkEnqueuer
import co.dorbetor.base.work.WorkListener
import javax.inject.Inject

class ProfileTasksImpl @Inject constructor(
    private val workManager: WorkManager
) : AwaitProfileTasks {
    override fun awaitProfileRefresh(
        enqueuer: WorkEnqueuer,
        lifecycleOwner: LifecycleOwner,
        onConditionNotMet: () -> Unit,
        onStart: () -> Unit,
        onError: (Data) -> Unit,
        onSuccess: (Data) -> Unit)
    {
        // Same request as refreshProfile builds: a one-time RefreshProfileWorker with the refresh
        // flag set to true.
        val workRequest = OneTimeWorkRequest.Builder(RefreshProfileWorker::class.java)
            .setInputData(Data.Builder().putBoolean("refresh", true).build())
            .build()

        // The listener forwards each event unchanged to the matching lambda.
        val worker = enqueuer.listen(object : WorkListener {

            override fun onConditionNotMet() { onConditionNotMet.invoke() }

            override fun onStart() { onStart.invoke() }

            override fun onSuccess(data: Data) { onSuccess.invoke(data) }

            override fun onError(data: Data) { onError.invoke(data) }

        })

        // Uses the unique name "refresh-profile", which refreshProfile also uses.
        worker.on(lifecycleOwner)
            .enqueueAndAwait("refresh-profile", workRequest)
    }

    override fun refreshProfile() {
        val workRequest = OneTimeWorkRequest.Builder(RefreshProfileWorker::class.java)
            .setInputData(Data.Builder().putBoolean("refresh", true).build())
            .build()

        // REPLACE cancels any pending or running refresh-profile job, so repeated calls collapse
        // into the latest request.
        workManager.enqueueUniqueWork("refresh-profile", ExistingWorkPolicy.REPLACE, workRequest)
    }

    override fun uploadToken(token: String?) {
        // With a null token, getString in NotificationTokenSyncWorker returns null and the worker
        // fetches the current token from Firebase.
        val workRequest = OneTimeWorkRequest.Builder(NotificationTokenSyncWorker::class.java)
            .setInputData(Data.Builder().putString("token", token).build())
            .build()

        // REPLACE lets a newer upload supersede one still queued or running.
        workManager.enqueueUniqueWork("upload-token", ExistingWorkPolicy.REPLACE, workRequest)
    }
}
