/*
 * Exercises case management against the test backend: opening a person's only case from home,
 * chatting with the case manager, completing instructions, reacting to a push and attaching a
 * document. openCase is the shared entry path. It links the install, starts the app, opens the
 * cases row, checks the single row's organization name and taps it. Each test checks the records
 * the backend holds as well as what the screen shows. A pass therefore needs both the request to
 * arrive and the view to refresh.
 */
package co.dorbetor.dorbetor.ui.cases

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.push
import co.dorbetor.dorbetor.pickedFromDevice
import co.dorbetor.dorbetor.texts
import co.dorbetor.dorbetor.ui.MainActivity
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CasesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /** Opens Alice's one case from Home's cases row. */
    private fun openCase(): MainActivity {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        activity.tap(R.id.cases)
        // The wait needs exactly one row, so a second case for this person would never satisfy it.
        waitUntil { frame(); activity.findViewById<RecyclerView>(R.id.cases)?.childCount == 1 }
        // The organization name is checked before the click, so a wrong case fails here rather
        // than on the next screen.
        assertEquals("Acme Health", activity.findViewById<RecyclerView>(R.id.cases).getChildAt(0).findViewById<TextView>(R.id.org_name).text)
        activity.findViewById<RecyclerView>(R.id.cases).getChildAt(0).performClick()
        waitUntil { activity.destination() == R.id.case_management }
        return activity
    }

    @Test
    fun theCaseFromHomeShowsItsManagersMessageAndSendsMine() {
        val activity = openCase()
        waitUntil { frame(); "Please upload your test result here when you have it." in texts(activity.findViewById(R.id.chat)) }
        activity.findViewById<EditText>(R.id.message_entry).setText("Uploaded it just now")
        activity.tap(R.id.submit)

        // Polls the backend's stored messages until one carries the typed text; only then is the
        // last stored message taken as the one just sent.
        waitUntil { backendHolds("messages").any { it["contents"].asString == "Uploaded it just now" } }
        val sent = backendHolds("messages").last()
        // The message must be attached to the case as its messageable and carry the linked
        // person's uid as author.
        assertEquals(listOf("Case", "case-alice", "p-alice"), listOf("messageable_type", "messageable_uid", "author_person_uid").map { sent[it].asString })
        waitUntil { frame(); "Uploaded it just now" in texts(activity.findViewById(R.id.chat)) }
    }

    @Test
    fun anInstructionMarkedCompletedReachesTheBackendAndAPushForTheOpenCaseRefreshesIt() {
        // An exception on the main thread ends the app on a device; here it is kept to fail the test.
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> uncaught += error }
        linkInstall()
        // The controller is kept, not only the activity, because the push below is delivered
        // through it.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        waitUntil { activity.destination() == R.id.home }
        activity.tap(R.id.cases)
        waitUntil { frame(); activity.findViewById<RecyclerView>(R.id.cases)?.childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.cases).getChildAt(0).performClick()

        waitUntil { activity.destination() == R.id.case_management }
        // The instruction summary must be on screen before the entry is tapped, so the confirm
        // acts on loaded instructions.
        waitUntil { activity.findViewById<TextView>(R.id.summary)?.text == "Get a PCR test" }
        activity.tap(R.id.instructions_entry)
        activity.tap(R.id.confirm)
        // The lambda re-reads the case on every call, so each poll sees the backend's latest
        // current_instructions.
        val instruction = { backendHolds("cases").first { it["public_uid"].asString == "case-alice" }["current_instructions"].asJsonObject }
        // Completion is shown first on the backend as a non-null completed_at, and only then on
        // screen.
        waitUntil { !instruction()["completed_at"].isJsonNull }
        waitUntil { activity.findViewById<View>(R.id.completed_at).isShown }
        assertTrue(activity.findViewById<TextView>(R.id.completed_at).text.startsWith("Completed "))

        // The case manager answers and updates the instructions; the push's notification is tapped.
        TestBackend.server.reply("Case", "case-alice", "Thanks, your result is in.")
        // The push names the open case and its person; the checks below require the app to stay on
        // case_management and show the manager's reply there.
        app.push("notification_type" to "case_instructions_updated", "person_uid" to "p-alice", "case_uid" to "case-alice")

        waitUntil { frame(); "Thanks, your result is in." in texts(activity.findViewById(R.id.chat)) }
        assertEquals(R.id.case_management, activity.destination())
        assertFalse(activity.findViewById<MaterialButton>(R.id.confirm).isEnabled)
        // Any exception collected by the handler during the push handling makes this comparison
        // fail.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun aDocumentPickedFromTheDeviceIsAttachedToTheCaseAndListed() {
        // The storage read permission is granted before the case opens, so the upload tap runs
        // with access already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openCase()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.documents
        activity.tap(R.id.upload)
        // The intent the app started for a result is taken from the shadow, so the test answers
        // the same request the app made.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // Answers that request with RESULT_OK and a Uri for a device file, as if the user had
        // chosen it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(pickedFromDevice("pcr-result.pdf")))

        // The backend's copy of the case must list a document with the picked file name before the
        // screen is checked.
        waitUntil {
            backendHolds("cases").first { it["public_uid"].asString == "case-alice" }["documents"].asJsonArray
                .any { it.asJsonObject["name"].asString == "pcr-result.pdf" }
        }
        // Listed as uploaded: the row's spinner has given way to its "View" button.
        waitUntil {
            frame()
            // children only holds bound rows, so the wait polls until the row for the file is laid
            // out and its view button is visible.
            activity.findViewById<RecyclerView>(R.id.documents_list).children
                .any { it.findViewById<TextView>(R.id.file_name)?.text == "pcr-result.pdf" && it.findViewById<View>(R.id.view_results).isShown }
        }
    }
}
