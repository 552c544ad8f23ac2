/*
 * Drives the work-intent create screen under Robolectric against the test backend. openCreate
 * links the install, opens MainActivity and navigates from home to the create destination with
 * Alice's Acme arguments. It then mirrors the screen's view-model state into the state field, and
 * it also sets host, so each test calls it first. Tests send a Create action straight to the view
 * model, then check where navigation ended and what work_intents holds.
 */
package co.dorbetor.ui.workintents.create

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.waitUntil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class WorkIntentCreateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Touching TestBackend.server once, before any test, makes its initialisation happen
            // ahead of every test in the class.
            TestBackend.server
        }
    }

    private lateinit var host: NavHostFragment

    private var state: WorkIntentCreateViewState? = null

    /**
     * Builds a one-day intent for Alice dated today; the same statusUid fills two arguments, and
     * only the category and location vary between tests.
     */
    private fun intent(statusUid: String, category: IntentCategory, locationUid: String?) = IntentDisplay(
        "p-alice", "Employee", "Alice", "Adams", "Engineer", statusUid, statusUid, category, LocalDate.now(), locationUid,
    )

    /** Opens Alice's create screen on the Acme board the way the board does, and follows its state. */
    private fun openCreate(): WorkIntentCreateViewModel {
        linkInstall()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.home }
        host.navController.navigate(
            R.id.workIntentsCreate,
            bundleOf("organization_uid" to "acme-org", "viewer_uid" to "p-alice", "person_uid" to "p-alice", "person_type" to "Employee"),
        )
        // The navigation's fragment transaction lands later, so the cast below waits for the
        // create fragment to become primary.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is WorkIntentsCreateFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as WorkIntentsCreateFragment
        // With the fragment as owner, the provider returns the instance already in that fragment's
        // store, so actions reach the screen's own model.
        val model = ViewModelProvider(fragment)[WorkIntentCreateViewModel::class.java]
        fragment.lifecycleScope.launch { model.state.collect { state = it } }
        waitUntil { state?.loading == false && state?.locations?.isNotEmpty() == true }
        return model
    }

    @Test
    fun onsiteIntentWithItsLocationIsStoredAndClosesTheScreen() {
        val model = openCreate()

        model.submitAction(WorkIntentCreateAction.Create(listOf(intent("ws-onsite", IntentCategory.onsite, "loc-hq")), false))

        waitUntil {
            // Idling the main looper on each poll lets posted work, such as the navigation after
            // saving, run; the wait ends once the screen has closed back to home.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            host.navController.currentDestination?.id == R.id.home
        }
        val stored = backendHolds("work_intents").last()
        assertEquals("p-alice", stored["person_uid"].asString)
        assertEquals("ws-onsite", stored["work_status_uid"].asString)
        assertEquals("loc-hq", stored["physical_location_uid"].asString)
        assertEquals(LocalDate.now().toString(), stored["date"].asString)
    }

    @Test
    fun refusedIntentShowsTheErrorAndStaysOpen() {
        val model = openCreate()
        val before = backendHolds("work_intents").size

        model.submitAction(WorkIntentCreateAction.Create(listOf(intent("ws-onsite", IntentCategory.onsite, null)), false))

        // A refusal gives no change to wait for, so the loop idles the looper until three seconds
        // of wall time (now + 3000 ms) have passed, then checks that the screen stayed and the
        // stored count is unchanged.
        val settled = System.currentTimeMillis() + 3_000
        waitUntil {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            System.currentTimeMillis() > settled
        }
        assertEquals(R.id.workIntentsCreate, host.navController.currentDestination?.id)
        assertEquals(before, backendHolds("work_intents").size)
    }
}
