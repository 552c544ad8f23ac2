/*
 * Drives the announcements list end to end against TestBackend under Robolectric. openList links
 * the install, starts MainActivity, waits for home, follows the announcements action and returns
 * the list's view model once data arrives. It also sets activity and host, which the second test
 * reuses afterwards. The first test checks the grouping order. The second opens one announcement,
 * goes back to home and waits for home's new-announcement count to read 1.
 */
package co.dorbetor.announcements.view.list

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.announcements.view.AnnouncementViewModel
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.home.HomeFragment
import co.dorbetor.dorbetor.ui.home.HomeViewModel
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the server once before any test makes TestBackend's setup happen before an
            // activity talks to it; the value is discarded.
            TestBackend.server
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /**
     * Headers become "# name" and items become their uid, so one string list shows both grouping
     * and order.
     */
    private fun AnnouncementListItem.describe() = when (this) {
        is AnnouncementListItem.Header -> "# ${item.name}"
        is AnnouncementListItem.Item -> item.uid
    }

    /** Alice's announcements list, opened from home, once loaded. */
    private fun openList(): AnnouncementsViewModel {
        linkInstall()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The action id is followed from home, so navigation waits until home is the current
        // destination.
        waitUntil { host.navController.currentDestination?.id == R.id.home }
        host.navController.navigate(R.id.action_goto_announcements)
        val model = ViewModelProvider(activity)[AnnouncementsViewModel::class.java]
        waitUntil { model.state.value.data.isNotEmpty() }
        return model
    }

    @Test
    fun deliveredAnnouncementsAreGroupedUnderTheirEmployer() {
        val model = openList()

        assertEquals(
            listOf("# Acme Health", "ann-reopen", "# Globex Logistics", "ann-holiday"),
            model.state.value.data.map { it.describe() },
        )
    }

    @Test
    fun readingAnAnnouncementMarksItSeen() {
        val model = openList()
        val reopen = model.state.value.data.filterIsInstance<AnnouncementListItem.Item>().first { it.item.uid == "ann-reopen" }

        model.process(AnnouncementListViewEvent.OnAnnouncementClicked(reopen.item))
        waitUntil { host.navController.currentDestination?.id == R.id.announcement }
        val opened = ViewModelProvider(activity)[AnnouncementViewModel::class.java]
        waitUntil { opened.state.value.name == "Office reopening" }
        host.navController.popBackStack(R.id.home, false)

        // Home's view model is fetched from the fragment's own store, so it is read only once a
        // resumed HomeFragment is the primary navigation fragment.
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.let { it.isResumed && it is HomeFragment } == true }
        val home = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[HomeViewModel::class.java]
        waitUntil(30_000) { home.state.value.announcementInfo.newAnnouncements == 1 }
    }
}
