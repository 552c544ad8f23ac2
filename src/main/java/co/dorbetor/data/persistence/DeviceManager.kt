/*
 * Keeps a single Device record as Gson JSON under "PREF_DEVICE" and mirrors it in the device
 * property. Construction launches an IO coroutine that loads the record or creates one with a
 * generated id. When the default Bluetooth adapter is available, the loaded device's name is
 * replaced by the adapter's name, and the result is saved either way. hasV1Identifier waits for
 * that first load, and migrateIdentifier clears the record and reloads it so a new id is
 * generated.
 */
package co.dorbetor.data.persistence

import android.bluetooth.BluetoothAdapter
import android.util.Log

import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Device
import co.dorbetor.data.identity.IdentityGenerator

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceManager(
    private val processor: DataProcessor,
    private val identifier: IdentityGenerator
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val loading = launch {
        loadFromCache()
    }

    private fun readPersistedDevice(): Device? =
        processor.fetchStringValueForKey("PREF_DEVICE").takeUnless(String::isMissing)
            ?.let { gson.fromJson(it, Device::class.java) }

    var device: Device? = null
        private set

    /**
     * Saving null writes Gson's "null" text, which parses back to null, so the next load builds a
     * fresh device.
     */
    private fun persist(updated: Device?, onComplete: (() -> Unit)? = null) {
        device = updated
        processor.saveStringValueForKey("PREF_DEVICE", gson.toJson(device))
        onComplete?.invoke()
    }

    suspend fun loadFromCache() {
        val loaded = readPersistedDevice() ?: initializeDevice()
        // Any exception reading the adapter name is caught, for example when getDefaultAdapter
        // returns null because the hardware has no Bluetooth, and the device is then saved with
        // its existing name.
        kotlin.runCatching {
            BluetoothAdapter.getDefaultAdapter().name
        }.onFailure {
            it.printStackTrace()
            persist(loaded)
        }.onSuccess {
            loaded.name = it
            persist(loaded)
        }
        device = loaded
    }

    /**
     * Waits for the first load, then is true when device or its id is null, or the id does not
     * parse as a UUID.
     */
    suspend fun hasV1Identifier(): Boolean {
        loading.join()
        // A null device or id makes UUID.fromString throw, so the result is true.
        return runCatching { UUID.fromString(device?.id) }.getOrNull() == null
    }

    /**
     * The reload and the onMigrated callback run on the IO dispatcher, after the stored record has
     * been cleared.
     */
    fun migrateIdentifier(onMigrated: () -> Unit) = persist(null) {
        launch {
            loadFromCache()
            onMigrated()
        }
    }

    private suspend fun initializeDevice() =
        Device(id = identifier.generate()).apply {
            Log.d("device", "created device with id=$id")
        }
}
