package co.dorbetor.dorbetor.ui.cases

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets a frame pass, so lists lay out their rows. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun theCaseFromHomeShowsItsManagersMessageAndSendsMine() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        activity.tap(R.id.cases)
        waitUntil { frame(); activity.findViewById<RecyclerView>(R.id.cases)?.childCount == 1 }
        assertEquals("Acme Health", activity.findViewById<RecyclerView>(R.id.cases).getChildAt(0).findViewById<TextView>(R.id.org_name).text)
        activity.findViewById<RecyclerView>(R.id.cases).getChildAt(0).performClick()

        waitUntil { activity.destination() == R.id.case_management }
        waitUntil { frame(); "Please upload your test result here when you have it." in texts(activity.findViewById(R.id.chat)) }
        activity.findViewById<EditText>(R.id.message_entry).setText("Uploaded it just now")
        activity.tap(R.id.submit)

        waitUntil { backendHolds("messages").any { it["contents"].asString == "Uploaded it just now" } }
        val sent = backendHolds("messages").last()
        assertEquals(listOf("Case", "case-alice", "p-alice"), listOf("messageable_type", "messageable_uid", "author_person_uid").map { sent[it].asString })
        waitUntil { frame(); "Uploaded it just now" in texts(activity.findViewById(R.id.chat)) }
    }
}
