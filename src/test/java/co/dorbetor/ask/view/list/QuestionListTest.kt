/*
 * Seeds a second question for p-alice-gx through the backend API, opens the question list from
 * home and checks each row's text and status icon. The existing parking question shows the closed
 * icon and the new one shows the open icon, in that order.
 */
package co.dorbetor.ask.view.list

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.call
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestionListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun myQuestionsFromHomeShowWhetherTheyAreOpenOrClosed() {
        linkInstall()
        // The content is percent-encoded: %20 is a space and %3F a question mark, giving "Is there
        // a bike rack?".
        call("POST", "api/v1/questions?person_uid=p-alice-gx&content=Is%20there%20a%20bike%20rack%3F")
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        activity.tap(R.id.questions)

        waitUntil { frame(); activity.findViewById<RecyclerView>(R.id.questions)?.childCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.questions)
        assertEquals(
            listOf(
                "Is parking available on weekends?" to R.drawable.ic_question_closed,
                "Is there a bike rack?" to R.drawable.ic_question_open
            ),
            (0 until 2).map { list.getChildAt(it) }.map {
                // createdFromResId gives the drawable resource each row's icon was loaded from,
                // which is compared with the expected open or closed icon.
                it.findViewById<TextView>(R.id.question).text.toString() to
                    shadowOf(it.findViewById<ImageView>(R.id.question_img).drawable).createdFromResId
            }
        )
    }
}
