/*
 * Posts a vaccination for the linked person straight to the backend, then starts the app and opens
 * the submissions screen from home. It collects that screen's view model state until items appear.
 * There must be exactly one item, with its title and a description built from the posted variant
 * and dose date.
 */
package co.dorbetor.ui.submission.status.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.call
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmissionStatusTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private var state: SubmissionsViewState? = null

    @Test
    fun mySubmissionsListWhatWasSubmitted() {
        linkInstall()
        val query = "organization_uid=acme-org&person_type=Employee&vaccine_uid=vx-hepb&variant_uid=vt-engerix&date_of_dose=2024-04-01"
        // The record is created through the backend API before the app starts, so the screen can
        // only learn of it by loading from the backend.
        call("POST", "api/v1/vaccinations/p-alice?$query")

        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        activity.tap(R.id.statuses)
        waitUntil { activity.destination() == R.id.submissionStatus }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment!!
        val model = ViewModelProvider(fragment)[SubmissionsViewModel::class.java]
        // Collecting in the fragment's lifecycleScope stops when that fragment is destroyed.
        fragment.lifecycleScope.launch { model.state.collect { state = it } }

        // Each poll calls frame() first, letting the app run pending UI work before the state is
        // checked.
        waitUntil { frame(); state?.items?.isNotEmpty() == true }
        val item = state!!.items.single()
        assertEquals("Hepatitis B", item.title)
        // The description joins the variant's name and the date_of_dose value from the query,
        // unchanged.
        assertEquals("Engerix-B, dose on 2024-04-01", item.description)
    }
}
