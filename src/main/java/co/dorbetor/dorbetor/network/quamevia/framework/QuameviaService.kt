/*
 * Implements the Retrofit service interface on top of the SDK: building an instance starts the SDK
 * with the last saved dynamic config, and updateDynamicConfig fetches the current config and
 * stores it for the next start.
 */
package co.dorbetor.dorbetor.network.quamevia.framework

import android.content.Context
import android.util.Log
import com.ralrarex.approovsdk.Quamevia
import io.quamevia.service.retrofit.QuameviaService as RetrofitQuameviaService

/**
 * Starts the Quamevia SDK once per process (a second initialize throws) and keeps the dynamic
 * config it hands back in shared preferences.
 */
class QuameviaService(context: Context, configKey: String) : RetrofitQuameviaService {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    init {
        // Locking on the class guards the static flag across instances and threads, so concurrent
        // constructions start the SDK once.
        synchronized(QuameviaService::class.java) {
            if (!initialized) {
                Quamevia.initialize(context.applicationContext, configKey, "auto", prefs.getString(KEY_CONFIG, null))
                initialized = true
            }
        }
    }

    override fun updateDynamicConfig() {
        Log.i(TAG, "Quamevia dynamic configuration updated")
        // apply writes in the background; the stored config is read only when a later process
        // starts the SDK.
        prefs.edit().putString(KEY_CONFIG, Quamevia.fetchConfig()).apply()
    }

    companion object {
        private const val TAG = "QuameviaService"
        private const val PREFS = "quamevia-prefs"
        private const val KEY_CONFIG = "quamevia-dynamic-config"

        private var initialized = false
    }
}
