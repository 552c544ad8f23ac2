package co.dorbetor.dorbetor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import java.time.Duration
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

/** Lets a frame pass, so lists lay out their rows. */
fun frame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

/** The texts [view] and the views inside it show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text views under [view] that show exactly [text]. */
fun rowsWith(view: View, text: String): List<View> = when {
    view is ViewGroup -> (0 until view.childCount).flatMap { rowsWith(view.getChildAt(it), text) }
    view is TextView && view.text.toString() == text -> listOf(view)
    else -> emptyList()
}
