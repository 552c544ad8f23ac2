package co.dorbetor.dorbetor

import android.net.Uri
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Device
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Links this install to the seed person with [phone] through the backend (as the link flow's calls do), then stores
 * what the terms and link screens store: the accepted terms, the profile and the linked employers.
 */
fun linkInstall(phone: String = "555-010-0001") {
    val processor = DataProcessor(RuntimeEnvironment.getApplication())
    waitUntil { processor.fetchStringValueForKey("PREF_DEVICE") != "DNF" }
    // A device of its own, as a fresh install has: the app's identity store outlives a test here.
    val deviceId = UUID.randomUUID().toString()
    processor.saveStringValueForKey("PREF_DEVICE", gson.toJson(Device(deviceId)))
    runBlocking { ComponentLazy(DataStoreComponent::class).value.deviceManager.loadFromCache() }
    val uid = call("GET", "api/v1/profile?device_id=$deviceId")["uid"].asString
    call("POST", "api/v1/comm_verification/start?profile_id=$uid&comm_type=sms&comm=$phone")
    call("POST", "api/v1/comm_verification/verify?profile_id=$uid&code=${TestBackend.server.lastCode(phone)}")
    call("POST", "api/v1/profiles/$uid/link", """{"cell_phone":"$phone"}""")
    val profile = call("GET", "api/v1/profile?device_id=$deviceId")
    processor.saveBooleanValueForKey("HAS_ACCEPTED_TERMS_CONDITION", true)
    processor.saveStringValueForKey("PREF_PROFILE_JSON", profile.toString())
    processor.saveStringValueForKey("PREF_PROFILE_UID", uid)
    EmployerStorage.save(gson.fromJson(profile, EmployerList::class.java), processor) {}
}

/** The backend's records of [kind] (e.g. "screenings", "submissions", "reservations") as it holds them now. */
fun backendHolds(kind: String): List<JsonObject> =
    JsonParser.parseString(TestBackend.server.snapshot()).asJsonObject[kind].asJsonArray.map { it.asJsonObject }

/** A file picked from the device, as a picker hands it back: a content Uri whose bytes the ContentResolver serves once. */
fun pickedFromDevice(name: String): Uri =
    Uri.parse("content://com.android.providers.media.documents/document/$name").also {
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(it, ByteArrayInputStream(name.toByteArray()))
    }

internal fun call(method: String, path: String, body: String? = null): JsonObject {
    val connection = URL(TestBackend.server.url + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    check(connection.responseCode == 200) { "$method $path -> ${connection.responseCode}" }
    return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
}
