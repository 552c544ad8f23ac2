/*
 * Keeps the system's registered geofences in step with a list of ObservableLocation values.
 * updateMonitoring drops invalid locations and returns early without fine location permission. It
 * then removes every geofence tied to the shared pending intent, and once that removal finishes it
 * registers the remaining locations as one request. The lazily built GeofencingClient and
 * PendingIntent are shared by removal and addition, so both act on the same set of fences, whose
 * events go to GeofenceBroadcastReceiver.
 */
package co.dorbetor.dorbetor.utils

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

import co.dorbetor.base.location.GeofenceController
import co.dorbetor.data.entities.ObservableLocation
import co.dorbetor.data.extensions.geofence
import co.dorbetor.data.extensions.isValid

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import service.GeofenceBroadcastReceiver

class AndroidGeofenceController @Inject constructor(
    @ApplicationContext private val context: Context
) : GeofenceController<ObservableLocation> {
    // Initialize the GeofencingClient object for later use.
    private val geofencingClient: GeofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }

    // Create an intent and pending intent. The intent is sent when a geofence transition is detected.
    // The GeofenceBroadcastReceiver will receive the geofences events.
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        // From Android 12 a PendingIntent must state its mutability, and FLAG_MUTABLE lets the
        // geofencing service fill in transition details. Both branches use request code 0 and the
        // same intent, so each call refers to one shared PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    override fun updateMonitoring(locations: List<ObservableLocation>) {
        val geofenceData = locations.filter(ObservableLocation::isValid)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Old fences are removed first, so the new list replaces the previous registration instead
        // of adding to it.
        geofencingClient.removeGeofences(geofencePendingIntent).run {
            // The complete listener runs on success and on failure, so adding still happens after
            // a failed removal. An empty valid list just leaves nothing registered.
            addOnCompleteListener {
                if (geofenceData.isNotEmpty()) {
                    val geofences = geofenceData.map(ObservableLocation::geofence)
                    addRequest(buildRequest(geofences))
                }
            }
            addOnFailureListener {
                Log.v("GeofenceRemove", "Failure ${it.localizedMessage ?: ""}")
            }
        }
    }
    private fun buildRequest(geofences: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            addGeofences(geofences)
            // An initial trigger of 0 means no event fires for a device that is already inside a
            // fence when it is added.
            setInitialTrigger(0)
        }.build()
    }

    private fun addRequest(geofencingRequest: GeofencingRequest) {
        // Permission is checked again because this runs later in an asynchronous callback, and the
        // add call needs it.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        with(geofencingClient) {
            addGeofences(geofencingRequest, geofencePendingIntent).run {
                addOnSuccessListener {
                    // Geofences added.
                    Log.v("GeofenceRegisterSuccess", "Success")
                }
                addOnFailureListener {
                    // Failed.
                    Log.v("GeofenceRegisterFailure", it.localizedMessage ?: "")
                }
            }
        }
    }
}
