/*
 * Pairs Play Core update info with the update type chosen for it.
 */
package co.dorbetor.dorbetor.updates

import com.google.android.play.core.appupdate.AppUpdateInfo

data class AvailableUpdate(val update: AppUpdateInfo, val type: UpdateType)
