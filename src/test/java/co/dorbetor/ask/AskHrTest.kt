/*
 * Tests the Ask HR flow for installs linked to different phone numbers. openAsk waits for home and
 * then navigates by the ask deep link, so the screen reached depends on the linked person. The
 * number ending 0001 gets an employer choice with two options, and the one ending 0002 goes
 * straight to the question form. The second test follows a question from the form to the stored
 * backend record, into its conversation, through a sent message and finally to an HR reply
 * delivered by push.
 */
package co.dorbetor.ask

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.push
import co.dorbetor.dorbetor.texts
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AskHrTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Kept beside activity because push is called on the controller.
     */
    private lateinit var app: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    private fun destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** Opens Ask HR from its status card's link, for the install linked by [phone]. */
    private fun openAsk(phone: String) {
        linkInstall(phone)
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = app.get()
        waitUntil { destination() == R.id.home }
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(Uri.parse("https://app.workstatus.example/ask"))
    }

    @Test
    fun severalEmployersAreOfferedToChooseFrom() {
        openAsk("555-010-0001")

        waitUntil { activity.findViewById<RadioGroup>(R.id.selection)?.childCount == 2 }
        assertEquals(R.id.askHrOrgSelection, destination())
    }

    @Test
    fun oneEmployerSkipsTheChoiceAndTheQuestionIsStoredAndItsConversationOpens() {
        openAsk("555-010-0002")
        waitUntil { destination() == R.id.askQuestion }
        // The count taken before sending lets the wait below detect the new record, whatever the
        // backend already holds.
        val before = backendHolds("questions").size
        // Send starts disabled while the question box is empty.
        assertFalse(activity.findViewById<View>(R.id.send).isEnabled)

        // Padded on purpose, because the stored content is expected without the outer spaces.
        activity.findViewById<EditText>(R.id.question).setText("  Can I bring a guest?  ")
        activity.findViewById<View>(R.id.send).performClick()

        waitUntil { backendHolds("questions").size > before }
        val question = backendHolds("questions").last()
        assertEquals("p-bob", question["person_uid"].asString)
        assertEquals("Can I bring a guest?", question["content"].asString)
        waitUntil { destination() == R.id.question_replies }
        waitUntil { frame(); "No replies from HR yet." in texts(activity.findViewById(R.id.chat)) }

        activity.findViewById<EditText>(R.id.message_entry).setText("Two guests?")
        activity.tap(R.id.submit)
        waitUntil { backendHolds("messages").any { it["contents"].asString == "Two guests?" } }
        assertEquals("p-bob", backendHolds("messages").last()["author_person_uid"].asString)

        // The reply is added on the server first; the push with this question's uid then makes the
        // open conversation show it.
        TestBackend.server.reply("Question", question["public_uid"].asString, "Yes, one guest.")
        app.push("notification_type" to "question_reply", "question_uid" to question["public_uid"].asString)
        waitUntil { frame(); "Yes, one guest." in texts(activity.findViewById(R.id.chat)) }
    }
}
