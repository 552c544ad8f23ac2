/*
 * Drives TestResultSubmissionFlow step by step. One helper picks a radio option by tag and presses
 * Next. Date and evidence are fed straight to the view model as events, and each step is confirmed
 * through the nav host's current destination. For the pass/fail organization, the stored
 * submission carries the chosen result, the person, and one file. For the other organization, no
 * result key is sent. Navigating up from the first step finishes the flow.
 */
package co.dorbetor.testresults.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.pickedFromDevice
import co.dorbetor.dorbetor.waitUntil
import co.dorbetor.testresults.R
import co.dorbetor.testresults.TestResultSubmissionFlow
import co.dorbetor.ui.evidence.Evidence
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestResultSubmissionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Assigned only in open(), so every test must call open() before touching model or
     * destination().
     */
    private lateinit var flow: TestResultSubmissionFlow

    /**
     * Looks the model up again on each read. While the flow activity lives, the store returns the
     * same instance, so the events reach the screen's model.
     */
    private val model get() = ViewModelProvider(flow)[TestResultSubmissionViewModel::class.java]

    /**
     * Returns null while the nav host has no current destination.
     */
    private fun destination() =
        (flow.supportFragmentManager.findFragmentById(R.id.text_result_nav_host) as NavHostFragment).navController.currentDestination?.id

    private fun open() {
        linkInstall()
        flow = Robolectric.buildActivity(TestResultSubmissionFlow::class.java).setup().get()
        // Two options in the first step are expected; the tests pick them by the tags "acme-org"
        // and "globex-org".
        waitUntil { flow.findViewById<RadioGroup>(R.id.selection)?.childCount == 2 }
    }

    /** Taps an option of the current step and Next. */
    private fun pick(uid: String, next: Int) {
        waitUntil { flow.findViewById<RadioGroup>(R.id.selection)?.findViewWithTag<RadioButton>(uid)?.isShown == true }
        flow.findViewById<RadioGroup>(R.id.selection).findViewWithTag<RadioButton>(uid).isChecked = true
        flow.findViewById<View>(R.id.next).performClick()
        waitUntil { destination() == next }
    }

    @Test
    fun passFailOrganizationAsksForTheResultAndTheSubmissionIsStored() {
        open()
        val before = backendHolds("submissions").size

        // The pass/fail organization adds a result step before the date.
        pick("globex-org", R.id.test_result_selection_pass_fail)
        pick("fail", R.id.test_result_date_selection)
        // The date is sent as an event rather than through the picker UI.
        model.process(TestResultViewEvent.DateSelected(Date()))
        waitUntil { destination() == R.id.test_result_evidence }
        model.process(TestResultViewEvent.EvidenceAdded(Evidence(uri = pickedFromDevice("test.jpg"), name = "test.jpg")))
        model.process(TestResultViewEvent.SubmitTestResult("rapid test"))

        // Waiting for the count to grow ensures that last() is this submission, not an earlier
        // one.
        waitUntil { backendHolds("submissions").size > before }
        val submission = backendHolds("submissions").last()
        assertEquals("test_result", submission["kind"].asString)
        assertEquals("p-alice-gx", submission["person_uid"].asString)
        assertEquals("fail", submission["params"].asJsonObject["result"].asString)
        assertEquals(1, submission["files"].asJsonArray.size())
        // A successful submit closes the flow.
        waitUntil { flow.isFinishing }
    }

    @Test
    fun organizationWithoutPassFailGoesStraightToTheDateAndSendsNoResult() {
        open()
        val before = backendHolds("submissions").size

        // Without pass/fail, Next leads straight to the date step.
        pick("acme-org", R.id.test_result_date_selection)
        model.process(TestResultViewEvent.DateSelected(Date()))
        waitUntil { destination() == R.id.test_result_evidence }
        model.process(TestResultViewEvent.SubmitTestResult(null))

        waitUntil { backendHolds("submissions").size > before }
        // For a key that is absent, JsonObject.get returns null, so this asserts the result key is
        // missing entirely.
        assertEquals(null, backendHolds("submissions").last()["params"].asJsonObject["result"])
    }

    @Test
    fun upFromTheFirstStepLeavesTheFlow() {
        open()

        // Sent while still on the first step, so there is no earlier step to return to.
        model.process(TestResultViewEvent.NavigateUp)

        waitUntil { flow.isFinishing }
    }
}
