/*
 * Feeds GeofenceBroadcastReceiver intents shaped like a geofence transition delivery, calling
 * onReceive directly. It checks that an enter and an exit for the stored loc-hq location reach the
 * backend as two location_events, in order, for Alice.
 */
package service

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import co.dorbetor.data.extensions.geofence
import co.dorbetor.data.storage.ProfileStorage
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
import com.google.android.gms.location.Geofence
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /** What Play services fills the app's geofence PendingIntent with: the transition and each triggering geofence, parcelled. */
    private fun transition(context: Context, geofence: Geofence, type: Int): Intent {
        // Each geofence goes into the list as the bytes of its parcel, and also recycles the
        // parcel only after marshall has returned them; Geofence is an interface, so the cast
        // throws unless the built object is Parcelable.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        return Intent(context, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", type)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall().also { parcel.recycle() }))
    }

    @Test
    fun enteringAndLeavingAnEmployersLocationReachTheBackend() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        // The profile is read only after home is reached; stored(...)!! throws if nothing is kept
        // at that point.
        val hq = ProfileStorage.stored(activity)!!.locations.first { it.uid == "loc-hq" }.geofence()

        GeofenceBroadcastReceiver().onReceive(activity, transition(activity, hq, Geofence.GEOFENCE_TRANSITION_ENTER))
        // The exit is sent only after the enter is recorded, so the assertion can expect them in
        // that order.
        waitUntil { backendHolds("location_events").size == 1 }
        GeofenceBroadcastReceiver().onReceive(activity, transition(activity, hq, Geofence.GEOFENCE_TRANSITION_EXIT))
        waitUntil { backendHolds("location_events").size == 2 }

        assertEquals(
            listOf(listOf("loc-hq", "p-alice", "entered"), listOf("loc-hq", "p-alice", "exited")),
            backendHolds("location_events").map { event -> listOf("location_uid", "person_uid", "event").map { event[it].asString } },
        )
    }
}
