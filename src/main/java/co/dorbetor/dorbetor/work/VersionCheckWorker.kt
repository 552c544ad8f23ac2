/*
 * Compares the fixed version code with the stored one and saves a preference saying whether the
 * app was updated. It then stores the current code, so the next run compares against it.
 */
package co.dorbetor.dorbetor.work

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import co.dorbetor.data.daos.AppVersionDao
import co.dorbetor.data.entities.AppVersion
import co.dorbetor.data.persistence.DataProcessor

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class VersionCheckWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val version: AppVersionDao,
    private val processor: DataProcessor,
) : Worker(appContext, params) {

    private val versionCode = 63
    override fun doWork(): Result {
        // With no stored row the code is taken as -1, so the first run counts as updated.
        val existing = this.version.getStoredVersion() ?: AppVersion(versionCode = -1)
        // For example, stored 62 against 63 gives true, and stored 63 gives false.
        val updated = existing.versionCode == -1 || this.versionCode > existing.versionCode

        Log.d("update", "existing=${existing.versionCode}, now=${this.versionCode}")
        Log.d("update", "updated=${updated}")
        // The flag is written on every run, so a later non-update run resets an earlier true to
        // false.
        this.processor.saveBooleanValueForKey(
            "PREF_REFRESH_PROFILE_AFTER_UPDATE",
            updated,
        )

        // Save the latest version
        this.version.upsertVersion(existing.copy(versionCode = this.versionCode))

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
