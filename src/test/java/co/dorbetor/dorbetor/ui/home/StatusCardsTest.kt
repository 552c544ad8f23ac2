/*
 * Checks the home status cards for an employer with every feature, then opens the pulse screen
 * from its card. The cards RecyclerView only has children for bound items. The test therefore
 * scrolls to each adapter position in turn, runs a frame and records every visible card's title
 * with its adapter position. The recorded position is later used to bring the pulse card back into
 * view before it is clicked.
 */
package co.dorbetor.dorbetor.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.frame
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusCardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun anEmployerWithEveryFeatureGetsEveryCardAndACardOpensItsScreen() {
        linkInstall()
        val activity = startApp()
        waitUntil { activity.destination() == R.id.home }
        val cards = activity.findViewById<RecyclerView>(R.id.cards)
        waitUntil { frame(); cards.childCount > 0 }

        val shown = mutableMapOf<String, Int>()
        // Bounded by the adapter's item count, so every position is scrolled to at least once.
        for (position in 0 until cards.adapter!!.itemCount) {
            cards.scrollToPosition(position)
            frame()
            // putIfAbsent keeps the first position seen for a title, so a card visible across
            // several scroll steps is recorded once.
            cards.children.forEach { shown.putIfAbsent(it.findViewById<TextView>(R.id.title).text.toString(), cards.getChildAdapterPosition(it)) }
        }
        assertEquals(
            setOf("Report illness", "How are you?", "Ask a question", "Submit a vaccination", "Submit a test result", "Reserve a space"),
            shown.keys,
        )
        // The card may have been recycled during the sweep, so its recorded position is scrolled
        // back into view before its child is searched.
        cards.scrollToPosition(shown.getValue("How are you?"))
        frame()
        // The click goes to the inner card view inside the row, not to the row itself.
        cards.children.first { it.findViewById<TextView>(R.id.title).text == "How are you?" }.findViewById<View>(R.id.card).performClick()
        waitUntil { activity.destination() == R.id.pulseDetermination }
    }
}
