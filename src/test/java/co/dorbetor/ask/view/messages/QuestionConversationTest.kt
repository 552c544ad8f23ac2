/*
 * Checks two ways into a question's conversation: tapping the single question in the list reached
 * from home, and a question_reply push naming the question. In both cases the chat must show HR's
 * reply. The second test then adds a new server reply and pushes again while the conversation is
 * already open, expecting the new text to appear there too.
 */
package co.dorbetor.ask.view.messages

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.push
import co.dorbetor.dorbetor.texts
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionConversationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun myQuestionFromHomeOpensWithHrsReply() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        activity.tap(R.id.questions)

        // A freshly linked install lists exactly one question here, the parking one checked next.
        waitUntil { frame(); activity.findViewById<RecyclerView>(R.id.questions)?.childCount == 1 }
        val row = activity.findViewById<RecyclerView>(R.id.questions).getChildAt(0)
        assertEquals("Is parking available on weekends?", row.findViewById<TextView>(R.id.question).text)
        row.performClick()

        waitUntil { activity.destination() == R.id.question_replies }
        waitUntil { frame(); "Yes, the garage is open on weekends." in texts(activity.findViewById(R.id.chat)) }
    }

    @Test
    fun aReplyPushedIntoTheConversationANotificationOpenedShows() {
        linkInstall()
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        waitUntil { activity.destination() == R.id.home }

        // The push goes through the controller while home is showing, and it is expected to
        // navigate to the replies screen.
        app.push("notification_type" to "question_reply", "question_uid" to "question-parking")
        waitUntil { activity.destination() == R.id.question_replies }
        waitUntil { frame(); "Yes, the garage is open on weekends." in texts(activity.findViewById(R.id.chat)) }

        TestBackend.server.reply("Question", "question-parking", "Level 2 stays closed.")
        // This second push for the same question arrives with its conversation already on screen,
        // so the new reply must come in without navigating again.
        app.push("notification_type" to "question_reply", "question_uid" to "question-parking")
        waitUntil { frame(); "Level 2 stays closed." in texts(activity.findViewById(R.id.chat)) }
    }
}
