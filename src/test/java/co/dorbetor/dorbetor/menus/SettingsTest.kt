/*
 * Tests home's overflow menu on a linked install: the items it shows, the location info screen it
 * opens and the theme choice. Items are read from Robolectric's latest popup window, so each
 * shownItems call must follow the action that opened that popup. The theme test also imitates a
 * new start by copying the stored DataStore file into a fresh files directory and building
 * NightModeSettings there. After each test the night mode goes back to following the system,
 * because AppCompatDelegate's default mode belongs to the whole process and would carry into the
 * next test.
 */
package co.dorbetor.dorbetor.menus

import android.content.ContextWrapper
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.data.persistence.NightModeSettings
import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.fromGraph
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** The items of the popup shown last. */
    private fun shownItems(): ListView {
        // Idles the main looper first so the popup opened by the last action is showing.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is either the list itself or a view that holds it under
        // android.R.id.list.
        return popup as? ListView ?: popup.findViewById(android.R.id.list)
    }

    /** The titles of the items; a submenu's list starts with its header, which holds no item. */
    private fun ListView.titles() = (0 until adapter.count).map { adapter.getItem(it)?.toString() }

    private fun ListView.pick(title: String) {
        // Positions come from titles, so in a submenu the header takes position 0 and items start
        // at 1.
        val position = titles().indexOf(title)
        // Passing no view still runs the list's item click listener, as a tap on that row would.
        performItemClick(null, position, adapter.getItemId(position))
    }

    /** Starts a linked install on home and opens the home menu. */
    private fun homeMenu(): MainActivity {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        // Opens the overflow as a tap on it would, which shows the popup that shownItems reads.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.overflow_menu, 0)
        return activity
    }

    @Test
    fun theHomeMenuOffersLocationInfoThemeAndAbout() {
        homeMenu()

        // The comparison is exact, so both the items and their order are fixed.
        assertEquals(listOf("Location info", "Theme", "About"), shownItems().titles())
    }

    @Test
    fun locationInfoListsThePersonsLocations() {
        val activity = homeMenu()

        shownItems().pick("Location info")

        waitUntil { activity.destination() == R.id.locationRationale }
        val list = activity.findViewById<RecyclerView>(R.id.data)
        // A frame passes on each check so the RecyclerView lays out its rows, and only rows with a
        // name view count toward the three expected.
        waitUntil { frame(); list.isShown && list.children.count { it.findViewById<TextView>(R.id.name) != null } == 3 }
        assertEquals(
            setOf("Acme HQ", "Acme Lab", "Globex Depot"),
            list.children.mapNotNull { it.findViewById<TextView>(R.id.name)?.text?.toString() }.toSet(),
        )
    }

    @Test
    fun theChosenThemeIsStoredAndAppliedAtTheNextStart() {
        val activity = homeMenu()
        // The settings object is taken from the graph so its stored theme can be read.
        val settings = (activity.application as CTGApp).fromGraph<NightModeSettings>("nightModeSettingsProvider")

        // "Theme" opens a submenu, and the second shownItems call reads that submenu to pick
        // "Dark".
        shownItems().pick("Theme")
        shownItems().pick("Dark")

        // Waits until the store holds MODE_NIGHT_YES; by then the mode is also applied in the
        // running process.
        waitUntil { runBlocking { settings.theme.first() } == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The next start: a new process follows the system until the app's settings apply what the store holds.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The context is its own application context and has its own empty temp files directory,
        // so NightModeSettings built on it sees only the file copied in.
        val nextStart = object : ContextWrapper(activity.application) {
            private val files = Files.createTempDirectory("next-start").toFile()
            override fun getApplicationContext() = this
            override fun getFilesDir() = files
        }
        // The preferences file goes to the same relative path under the new files directory, where
        // the settings' DataStore looks for it.
        File(activity.filesDir, "datastore/night-mode.preferences_pb")
            .copyTo(File(nextStart.filesDir, "datastore/night-mode.preferences_pb"))
        // Nothing but building the settings runs here, so the wait below passes only if the
        // settings apply the stored mode on their own.
        NightModeSettings(nextStart)
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }
}
