/*
 * Runs QuestionnaireActivity for a chosen organization and answers it by button labels. It checks
 * the result line on the confirmation screen and, where the answers are submitted, the screening
 * the backend stores. buttonLabelled searches the view tree for a shown Button. answer and
 * confirmationResult wrap it with waits and are internal, so other tests in the module can call
 * them. The three tests walk different answer paths to a pass, an instruction result and an
 * on-site result.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Depth-first: returns this view when it is a shown Button with exactly this label, otherwise the
 * first match among its children in order, or null.
 */
private fun View.buttonLabelled(label: String): Button? = when {
    // isShown skips buttons present in the tree but not visible.
    this is Button && text.toString() == label && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).buttonLabelled(label) }
    else -> null
}

/** Taps the answer button labelled [label] on the questionnaire's current question. */
internal fun Activity.answer(label: String) {
    // The button is looked up again after the wait, so the click goes to the view found at that
    // moment.
    waitUntil { window.decorView.buttonLabelled(label) != null }
    window.decorView.buttonLabelled(label)!!.performClick()
}

/** The result line of the questionnaire's confirmation screen, once it shows. */
internal fun Activity.confirmationResult(): String {
    // findViewById gives null until the confirmation layout exists, and == true treats that as not
    // yet shown.
    waitUntil { findViewById<TextView>(R.id.txtResult)?.isShown == true }
    return findViewById<TextView>(R.id.txtResult).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private fun screen(orgUid: String): QuestionnaireActivity {
        linkInstall()
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity::class.java)
            .putExtra("selectedOrganizationUid", orgUid)
        // The organization uid in the intent extra decides which employer's questionnaire the
        // activity runs.
        return Robolectric.buildActivity(QuestionnaireActivity::class.java, intent).setup().get()
    }

    @Test
    fun passingAnswerIsClearToGoAndTheScreeningIsStored() {
        val activity = screen("globex-org")
        // Counting stored screenings first lets the wait detect the one this submit adds, even if
        // others are already stored.
        val before = backendHolds("screenings").size

        activity.answer("Yes")
        assertTrue(activity.confirmationResult().contains("Clear to go!"))
        activity.findViewById<View>(R.id.submit).performClick()

        waitUntil { backendHolds("screenings").size > before }
        val screening = backendHolds("screenings").last()
        // For globex-org the screening is stored under that employer's person uid, not the acme
        // one.
        assertEquals("p-alice-gx", screening["person_uid"].asString)
        assertEquals("pass", screening["result"].asString)
        // After the submit succeeds, the activity finishes itself.
        waitUntil { activity.isFinishing }
    }

    @Test
    fun instructionAnswerSendsTheInstructionsResult() {
        val activity = screen("acme-org")
        val before = backendHolds("screenings").size

        // On the acme questionnaire, No then Yes reaches the instruction outcome.
        activity.answer("No")
        activity.answer("Yes")
        assertTrue(activity.confirmationResult().contains("Fail Travel"))
        activity.findViewById<View>(R.id.submit).performClick()

        waitUntil { backendHolds("screenings").size > before }
        // The backend stores the result code fail_travel while the screen shows "Fail Travel".
        assertEquals("fail_travel", backendHolds("screenings").last()["result"].asString)
    }

    @Test
    fun onsiteAnswerAsksForOnsiteScreening() {
        val activity = screen("acme-org")

        // Three answers lead to the on-site outcome; nothing is submitted or checked on the
        // backend here.
        activity.answer("No")
        activity.answer("No")
        activity.answer("Not sure")

        assertTrue(activity.confirmationResult().contains("On-site screening required"))
    }
}
