package co.dorbetor.dorbetor

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in of stubs/, started once on a free port of this machine; the app's `api.url` setting points at it.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0, "stubs/backend/seed.json").also { System.setProperty("api.url", it.url) }
    }
}

/** Runs the main looper until [condition] holds, while the app's background work and the backend answer. */
fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(25)
    }
}
