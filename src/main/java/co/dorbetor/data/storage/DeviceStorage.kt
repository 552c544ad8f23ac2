/*
 * Persists one Device as Gson JSON under the PREF_DEVICE key through DataProcessor and reads it
 * back, returning null when nothing is stored.
 */
package co.dorbetor.data.storage

import android.content.Context
import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Device
import co.dorbetor.data.persistence.DataProcessor

object DeviceStorage {

    fun save(context: Context, device: Device) {
        DataProcessor(context).saveStringValueForKey("PREF_DEVICE", gson.toJson(device))
    }

    fun stored(context: Context): Device? {
        val deviceStr = DataProcessor(context).fetchStringValueForKey("PREF_DEVICE")
        return if (!isMissing(deviceStr)) gson.fromJson(deviceStr, Device::class.java) else null
    }
}
