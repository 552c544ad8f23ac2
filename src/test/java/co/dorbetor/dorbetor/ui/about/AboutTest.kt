/*
 * Walks from home to the About screen through the toolbar's overflow popup, then checks that the
 * version text is shown. It then taps the terms row and checks that this launches a view intent
 * for the terms page, with the device's locale in the query. The popup is taken from Robolectric's
 * latest popup window. Started activities are drained from the activity's shadow, so the assertion
 * also proves nothing else was launched.
 */
package co.dorbetor.dorbetor.ui.about

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.rowsWith
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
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

    @Test
    fun aboutFromTheHomeMenuShowsTheVersionAndOpensTheTermsInTheBrowser() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.overflow_menu, 0)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup content is either the ListView itself or a container holding one under
        // android.R.id.list, and both shapes are handled.
        val items = (popup as? ListView ?: popup.findViewById<ListView>(android.R.id.list))
        // The entry is found by its label rather than a fixed index, and first throws if no item's
        // text is exactly "About".
        val about = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == "About" }
        items.performItemClick(null, about, items.adapter.getItemId(about))

        waitUntil { activity.destination() == R.id.about }
        waitUntil { frame(); rowsWith(activity.window.decorView, "2.1.3").isNotEmpty() }
        val terms = rowsWith(activity.window.decorView, activity.getString(R.string.about_terms)).single()
        // Climbs from the matched text view to the ancestor whose parent is the RecyclerView and
        // clicks that whole row, not the label.
        generateSequence(terms) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // generateSequence stops at the first null nextStartedActivity, so the list holds every
        // launched intent and a one-element expectation excludes extra launches.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { "${it.action} ${it.dataString}" }.toList()
        assertEquals(listOf("${Intent.ACTION_VIEW} https://app.service.example/service/terms?lang=${Locale.getDefault()}"), started)
    }
}
