/*
 * Runs the sending of one collated illness report as background work that requires a network
 * connection. The companion `send` serializes the report to JSON, stores it in the input data
 * under `KEY` and enqueues a uniquely named request. When the work runs, `doWork` parses that JSON
 * back and shows a cancellable foreground notification. It then waits for the repository callback
 * through `send(report)` and removes the notification. An offline result enqueues a fresh request
 * and fails the current run.
 */
package co.dorbetor.illness.work

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import co.dorbetor.base.gson
import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.now
import co.dorbetor.base.work.WorkEnqueuer
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.core.extensions.createNotificationChannel
import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.repositories.SendReportState
import co.dorbetor.illness.R
import co.dorbetor.illness.di.ReportingComponent

import com.google.gson.reflect.TypeToken

import kotlin.coroutines.resume

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class SendIllnessReportWorker(private val appContext: Context, private val params: WorkerParameters) : CoroutineWorker(appContext, params) {
    private val data by ComponentLazy<DataStoreComponent>()
    private val reporting by ComponentLazy<ReportingComponent>()
    /**
     * Reading `reporting` here resolves the component when the worker is constructed, not when
     * `doWork` runs.
     */
    private val reporter = reporting.repository
    
    override suspend fun doWork(): Result {
        // Missing input ends the work as a failure without retrying.
        val json = params.inputData.getString(KEY) ?: return Result.failure()
        val report = gson.fromJson<CollatedIllnessReport>(
                json, object : TypeToken<CollatedIllnessReport>() {}.type
        ) ?: return Result.failure()
        
        // The notification is built and the work is moved to the foreground before any network
        // call, then sending starts one second later.
        val info = showNotification()
        setForegroundAsync(info)
        delay(1000)
        
        val result = send(report)
        
        // This cancels the notification by the same id that `showNotification` placed in the
        // `ForegroundInfo`.
        NotificationManagerCompat.from(appContext).cancel(info.notificationId)
        return result
    }
    
    /**
     * Bridges the repository callback to a suspending result. Only `Failure`, `Offline` and
     * `Success` resume the coroutine. Any other state leaves it suspended until a later callback
     * delivers one of these three.
     */
    private suspend fun send(report: CollatedIllnessReport) = suspendCancellableCoroutine<Result> { cont ->
        reporter.sendReport(report) {
            when (it) {
                is SendReportState.Failure -> cont.resume(Result.failure())
                is SendReportState.Offline -> {
                    // Re-queue the report so it is sent once a network connection is available
                    send(appContext, report)
                    // Enqueuing the new request before resuming means the report stays queued
                    // under its own unique name even though this run reports failure.
                    cont.resume(Result.failure())
                }
                is SendReportState.Success -> cont.resume(Result.success())
                else -> {
                }
            }
        }
    }
    
    
    private fun showNotification(): ForegroundInfo {
        val channelId = appContext.getString(R.string.default_notification_channel_id)
        
        val title = appContext.getString(R.string.sending_illness_reports)
        val cancel = appContext.getString(android.R.string.cancel)
        // The pending intent cancels this worker by its own `id`, and the notification's cancel
        // action triggers it.
        val intent = WorkManager.getInstance(appContext).createCancelPendingIntent(id)
        
        val manager = NotificationManagerCompat.from(appContext)
        // The channel is ensured before the builder below uses `channelId`.
        manager.createNotificationChannel(channelId, "Clear to go notification")
        
        
        val notification = NotificationCompat.Builder(appContext, channelId)
                .setContentTitle(title)
                .setTicker(title)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
                .setOngoing(true)
                // Add the cancel action to the notification which can
                // be used to cancel the worker
                .addAction(R.drawable.ic_cancel_24, cancel, intent)
                .build()
        
        // The id comes from `now.time` cut to an `Int`, so it changes from one call to the next.
        return ForegroundInfo(now.time.toInt(), notification)
    }
    
    companion object {
        const val KEY = "report"
        /**
         * This is evaluated once, when the companion object is first loaded; each send adds its
         * request id to it, so every queued report is unique work of its own.
         */
        val NAME = "send-report-${now.format("yyyy-MM-dd-HHmm")}"
        
        /**
         * One builder is shared by every `send` call. Each call overwrites its input data before
         * `build()`, so every built request gets its own id.
         */
        private val workRequest =
                OneTimeWorkRequest.Builder(SendIllnessReportWorker::class.java)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        
        fun send(context: Context, report: CollatedIllnessReport) {
            // The JSON stored under `KEY` is exactly what `doWork` reads back and parses.
            val json = gson.toJson(report)
            val data = Data.Builder().putString(KEY, json).build()
            val request = workRequest.setInputData(data).build()
            WorkEnqueuer(context).fire("$NAME-${request.id}", request)
        }
    }
    
}
