/*
 * Checks which navigation destination MainActivity settles on at launch, depending on what is
 * stored on the device. Each test seeds preferences, either through linkInstall or through
 * DataProcessor under the keys the app reads. The start helper then builds the activity and waits
 * until the nav host reports a current destination before the assertion reads it. The last test
 * also reads a stored entry back after the start.
 */
package co.dorbetor.dorbetor.ui

import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartDecisionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is read and discarded, so the access itself is what matters, and it
            // happens once before any test in the class.
            TestBackend.server
        }
    }

    private val processor = DataProcessor(RuntimeEnvironment.getApplication())

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for a non-null destination keeps the assertion from reading the NavController
        // before it has moved to the start screen.
        waitUntil { activity.destination() != null }
        return activity
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun linkedInstallStartsOnHome() {
        linkInstall()

        assertEquals(R.id.home, start().destination())
    }

    @Test
    fun profileWithoutLinkedEmployerGoesBackToTerms() {
        processor.saveBooleanValueForKey("HAS_ACCEPTED_TERMS_CONDITION", true)
        // Terms are accepted and a profile is stored, but its linked list is empty, so the start
        // must still end on terms.
        processor.saveStringValueForKey("PREF_PROFILE_JSON", """{"uid":"profile-x","linked":[]}""")

        assertEquals(R.id.terms, start().destination())
    }

    @Test
    fun neitherTermsNorProfileWipesWhatIsStored() {
        processor.saveStringValueForKey("PREF_EMPLOYER_VALUES", """{"linked":[{"uid":"p-alice"}]}""")

        assertEquals(R.id.terms, start().destination())
        // After a start with neither terms nor a profile, the employer entry seeded above reads
        // back as "DNF" and no longer holds the stored JSON.
        assertEquals("DNF", processor.fetchStringValueForKey("PREF_EMPLOYER_VALUES"))
    }
}
