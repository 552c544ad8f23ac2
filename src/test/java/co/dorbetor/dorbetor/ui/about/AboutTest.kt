package co.dorbetor.dorbetor.ui.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /** The text views under [view] that show exactly [text]. */
    private fun rowsWith(view: View, text: String): List<View> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { rowsWith(view.getChildAt(it), text) }
        view is TextView && view.text.toString() == text -> listOf(view)
        else -> emptyList()
    }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun aboutFromTheHomeMenuShowsTheVersionAndOpensTheTermsInTheBrowser() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.overflow_menu, 0)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val items = (popup as? ListView ?: popup.findViewById<ListView>(android.R.id.list))
        val about = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == "About" }
        items.performItemClick(null, about, items.adapter.getItemId(about))

        waitUntil { activity.destination() == R.id.about }
        waitUntil { frame(); rowsWith(activity.window.decorView, "2.1.3").isNotEmpty() }
        val terms = rowsWith(activity.window.decorView, activity.getString(R.string.about_terms)).single()
        generateSequence(terms) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { "${it.action} ${it.dataString}" }.toList()
        assertEquals(listOf("${Intent.ACTION_VIEW} https://app.service.example/service/terms?lang=${Locale.getDefault()}"), started)
    }
}
