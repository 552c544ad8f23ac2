/*
 * Turns geofence events into enter or exit reports on the server. Each triggering geofence's
 * request id is taken as a location uid. That uid is resolved through the stored profile to an
 * organization, and then to a linked employer account. Each report is sent as an asynchronous
 * network call, and its outcome is only logged.
 */
package service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileStorage

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import di.components.AppNetworkComponent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the geofence transitions registered by AndroidGeofenceController and reports each one
 * for the person linked to the location's organization.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    private val network: AppNetworkComponent by ComponentLazy(AppNetworkComponent::class)

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without geofencing data give null and are ignored.
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            Log.v("GeofenceEvent", GeofenceStatusCodes.getStatusCodeString(event.errorCode))
            return
        }
        // With no stored profile the list is empty, so no geofence can match.
        val locations = ProfileStorage.stored(context)?.locations.orEmpty()
        val employers = EmployerStorage.stored(context).linked
        event.triggeringGeofences?.forEach { geofence ->
            val locationUid = geofence.requestId
            val organizationUid = locations.firstOrNull { it.uid == locationUid }?.organizationUid
            // For example, geofence L1 resolves to location L1, then its organization, then the
            // employer linked to that organization. If no employer is linked, no report is sent.
            val employer = employers.firstOrNull { it.organizationUid == organizationUid } ?: return@forEach
            // Only enter and exit are reported; dwell and any other transition are skipped.
            val call = when (event.geofenceTransition) {
                Geofence.GEOFENCE_TRANSITION_ENTER ->
                    network.api.enterLocation(locationUid, employer.accountUid, employer.accountType, "geofence")
                Geofence.GEOFENCE_TRANSITION_EXIT ->
                    network.api.exitLocation(locationUid, employer.accountUid, employer.accountType)
                else -> return@forEach
            }
            // Sent asynchronously. Success and failure are only logged, and nothing is retried.
            call.enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    Log.v("GeofenceEvent", "${event.geofenceTransition} $locationUid: ${response.code()}")
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    Log.v("GeofenceEvent", "${event.geofenceTransition} $locationUid failed: ${t.message}")
                }
            })
        }
    }
}
