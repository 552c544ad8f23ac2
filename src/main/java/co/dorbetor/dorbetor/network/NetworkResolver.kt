/*
 * Reports whether the device has a network connection, both on demand and as a stream. A receiver
 * registered at construction turns each Wi-Fi or connectivity broadcast into a fresh check, which
 * it pushes into a shared flow. networkAvailability relays those pushes after an initial check.
 * The receiver is unregistered only when an observed lifecycle reaches ON_DESTROY.
 */
package co.dorbetor.dorbetor.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

class NetworkResolver(private val context: Context) : LifecycleObserver {

    // A buffer slot is needed so tryEmit can deliver to active collectors
    private val pendingEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Declared after pendingEvents so the flow exists before registration can deliver a broadcast;
     * a value pushed while no collector is subscribed is discarded.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            val isConnected = isAvailable()
            pendingEvents.tryEmit(isConnected)
        }
    }.also {
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(it, intentFilter)
    }

    /**
     * Collectors get the current state first; a collector that falls behind keeps only the newest
     * state.
     */
    val networkAvailability: Flow<Boolean> = flow {
        // Each collector runs this block separately, so each one gets its own initial check.
        emit(isAvailable())
        pendingEvents.collect { isConnected ->
            emit(isConnected)
        }
    }

    @Suppress("DEPRECATION")
    fun isAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available; no active network gives false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun destroy() = context.unregisterReceiver(receiver)

}
