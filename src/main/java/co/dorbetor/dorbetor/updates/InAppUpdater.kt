/*
 * Drives Play in-app updates: it checks whether a newer version exists, chooses a flexible or
 * immediate flow, launches that flow, and relays install progress to callers. checkForUpdate reads
 * AppUpdateInfo asynchronously and turns its priority and staleness into either a flexible
 * AvailableUpdate handed back to the caller or an immediate flow started directly. downloadUpdate
 * replaces the one registered install-state listener before starting a flow, and completeUpdate
 * installs a downloaded flexible update and drops that listener. The listener and
 * updateTypeAvailable fields are the state shared across these calls.
 */
package co.dorbetor.dorbetor.updates

import android.app.Activity
import android.content.Context
import android.util.Log

import co.dorbetor.data.BuildConfig

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * defaultUpdatePriority is passed to UpdatePriority.fromInt next to the priority Play reports; it
 * is 3 in QA builds and 0 otherwise.
 */
@Singleton
class InAppUpdater @Inject constructor(
    @ApplicationContext context: Context,
    private val debug: Boolean = false,
    private val defaultUpdatePriority: Int = if (BuildConfig.QA) 3 else 0,
) {

    companion object {
        const val TAG = "appupdate"
        /**
         * Request code for startUpdateFlowForResult, so the activity's onActivityResult can
         * recognise the result of this flow.
         */
        const val UPDATE_REQUEST = 198
        /**
         * A flexible-priority update at least this many days stale is escalated to an immediate
         * flow.
         */
        const val MAX_STALE_DAYS = 15

        // stale days are 0 in QA builds
        val FLEXIBLE_STALE_DAYS = if (BuildConfig.QA) 0 else 3

    }

    /**
     * Built from the application context, so it can outlive any single activity.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * At most one install-state listener is registered at a time; it is replaced by downloadUpdate
     * and cleared by completeUpdate.
     */
    private var listener: InstallStateUpdatedListener? = null

    /**
     * Set by startUpdate, and reset to null by checkForUpdate and completeUpdate.
     */
    var updateTypeAvailable: UpdateType? = null

    /**
     * Lambda overload that adapts the callbacks to an UpdateListener.
     */
    fun downloadUpdate(
        activity: Activity, type: UpdateType,
        onDownloading: () -> Unit = {},
        onDownloaded: () -> Unit = {},
        onInstalling: () -> Unit = {},
        onInstalled: () -> Unit = {},
        onFailed: () -> Unit = {},
    ) {
        downloadUpdate(activity, type, object : UpdateListener {
            override fun onDownloading() {
                onDownloading()
            }

            override fun onDownloaded() {
                onDownloaded()
            }

            override fun onInstalling() {
                onInstalling()
            }

            override fun onInstalled() {
                onInstalled()
            }

            override fun onFailed() {
                onFailed()
            }

            // No lambda exists for cancellation, so this overload ignores it.
            override fun onCanceled() {
            }
        })
    }

    /**
     * Maps each install status to one listener callback. DOWNLOADED and INSTALLED are forwarded
     * only for flexible updates. Statuses not listed, such as PENDING, produce no callback.
     */
    private fun generateListener(
        update: AppUpdateInfo,
        type: UpdateType,
        updateListener: UpdateListener
    ): InstallStateUpdatedListener {
        return InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    log("Downloading update -- ${update.availableVersionCode()}")
                    updateListener.onDownloading()
                }
                InstallStatus.INSTALLING -> {
                    log("Installing update --  ${update.availableVersionCode()}")
                    updateListener.onInstalling()
                }
                InstallStatus.INSTALLED -> {
                    log("Installed update --  ${update.availableVersionCode()}")
                    if (type is UpdateType.Flexible) {
                        updateListener.onInstalled()
                    }
                }
                InstallStatus.DOWNLOADED -> {
                    log("Download complete for update")
                    if (type is UpdateType.Flexible) {
                        updateListener.onDownloaded()
                    }
                }
                InstallStatus.FAILED -> {
                    log("Install failed -- ${state.installErrorCode()}")
                    updateListener.onFailed()
                }
                InstallStatus.CANCELED -> {
                    log("Install cancelled -- ${state.installErrorCode()}")
                    updateListener.onCanceled()
                }
            }
        }
    }

    /**
     * Fetches fresh update info and unregisters any earlier listener, so progress is reported
     * once, to the latest caller. The new listener is registered before the flow starts so that
     * early DOWNLOADING states are caught. Only the success path of the info task is handled.
     */
    fun downloadUpdate(
        activity: Activity, type: UpdateType, updateListener: UpdateListener
    ) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            listener?.let { appUpdateManager.unregisterListener(it) }

            listener = generateListener(info, type, updateListener)
            appUpdateManager.registerListener(listener!!)

            startUpdate(activity, info, type)
        }
    }

    /**
     * The type is recorded before launch. Any Throwable from the flow is caught, printed, and
     * reported through onError when one is given; downloadUpdate passes none.
     */
    private fun startUpdate(
        activity: Activity,
        update: AppUpdateInfo,
        type: UpdateType,
        onError: (() -> Unit)? = null
    ) {
        log("starting update flow for $type ")
        updateTypeAvailable = type
        try {
            appUpdateManager.startUpdateFlowForResult(
                update, // the AppUpdateInfo object.
                type.typeInt, // an integer. AppUpdateType: FLEXIBLE or IMMEDIATE.
                activity, // the current activity making the update request
                UPDATE_REQUEST // an integer constant we can check against when the update result comes back in onActivityResult.
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            onError?.invoke()
        }
    }

    /**
     * Example for a non-QA build, where FLEXIBLE_STALE_DAYS is 3 and the priority maps to
     * Flexible. If staleness is 2, nothing happens. If it is 5, an AvailableUpdate is dispatched.
     * If it is 15 or more, an immediate flow starts, but only if IMMEDIATE is allowed; otherwise
     * nothing is dispatched either.
     */
    private fun handlePossibleUpdate(
        activity: Activity,
        appUpdateInfo: AppUpdateInfo,
        dispatchAvailableUpdate: (AvailableUpdate) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        val priority = UpdatePriority.fromInt(
            appUpdateInfo.updatePriority(),
            defaultUpdatePriority
        )
        log("determined priority is $priority")
        val updateType = priority.updateType()

        if (updateType == UpdateType.Flexible) {
            // If Play reports no staleness, the update is treated as 0 days stale.
            val daysStale = appUpdateInfo.clientVersionStalenessDays() ?: 0
            if (daysStale >= MAX_STALE_DAYS) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startUpdate(activity, appUpdateInfo, UpdateType.Immediate, onError = onError)
                }
            } else if (daysStale >= FLEXIBLE_STALE_DAYS) {
                log("Update available")
                dispatchAvailableUpdate(AvailableUpdate(appUpdateInfo, updateType))
            }
        } else if (updateType == UpdateType.Immediate &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // If IMMEDIATE is not allowed here, an immediate-priority update is silently skipped.
            startUpdate(
                activity, appUpdateInfo, updateType,
                onError = onError
            )
        }
    }

    /**
     * Clears updateTypeAvailable before the asynchronous lookup, so a value from an earlier check
     * is not mistaken for this one. onAvailable fires only for flexible updates inside the
     * staleness window; immediate updates start their own flow.
     */
    fun checkForUpdate(
        activity: Activity, onAvailable: ((AvailableUpdate) -> Unit),
        onError: (() -> Unit)? = null
    ) {
        log("Checking for updates")
        updateTypeAvailable = null
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            printInfo(info)
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                handlePossibleUpdate(activity, info, onAvailable, onError = onError)
            } else {
                log("No Update available")
            }

        }
    }

    /**
     * A finished flexible download is handed back with its info, so the caller can decide when to
     * call completeUpdate.
     */
    fun checkForCompletedOrStalledDownload(
        activity: Activity, onDownloaded: ((AppUpdateInfo) -> Unit)
    ) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                onDownloaded(info)

            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                startUpdate(activity, info, UpdateType.Immediate)
            }
        }
    }

    /**
     * Installs the downloaded flexible update, then unregisters the progress listener and resets
     * the shared state.
     */
    fun completeUpdate() {
        log("Completing flexible update")
        appUpdateManager.completeUpdate()
        listener?.let { appUpdateManager.unregisterListener(it) }
        listener = null
        updateTypeAvailable = null
    }

    /**
     * Output is written only when debug is true.
     */
    private fun log(msg: String) {
        if (debug) {
            Log.d(TAG, msg)
        }
    }

    /**
     * Writes the fields that drive the update decision as one log line.
     */
    private fun printInfo(appUpdateInfo: AppUpdateInfo) {
        log(buildString {
            append("{versionCode:")
            append(" ${appUpdateInfo.availableVersionCode()},")
            append("updateAvailability:")
            append("${appUpdateInfo.updateAvailability()},")
            append("dayStale:")
            append("${appUpdateInfo.clientVersionStalenessDays()},")
            append("bytes:")
            append("${appUpdateInfo.totalBytesToDownload()},")
            append("priority:")
            append("${appUpdateInfo.updatePriority()},")
            append("}")
        })

    }

}
