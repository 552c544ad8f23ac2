/*
 * Registers one receiver on a CTGBus for seven actions, fires all eight bus broadcasts and checks
 * that exactly those seven arrive, once each, in the order they were sent.
 * broadcastProfileRefreshing, the one call whose action is not in the list, is never heard. After
 * unregistering, a second round adds nothing.
 */
package co.dorbetor.base.eventbus

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Question replies, case refresh, profile refreshed, badge updated.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CTGBusTest {

    @Test
    fun aReceiverHearsEachActionItFiltersUntilItIsUnregistered() {
        val bus = CTGBus(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard += intent.action!!
            }
        }
        val filtered = listOf(
            ACTION_NEW_CASE_MESSAGE, ACTION_CASE_INSTRUCTION, ACTION_PROFILE_NEEDS_REFRESH, ACTION_PROFILE_REFRESHED,
            ACTION_BADGE_UPDATED, ACTION_QUESTION_REPLY, ACTION_QUESTION_STATUS_CHANGED
        )
        bus.registerReceiver(receiver, *filtered.map { IntentFilter(it) }.toTypedArray())
        // Broadcasts are queued on the main looper, so idling it delivers them before the list is
        // checked.
        val broadcastAll = {
            bus.broadcastNewMessage()
            bus.broadcastCaseInstruction()
            bus.broadcastProfileNeedsRefresh()
            bus.broadcastProfileRefreshed()
            bus.broadcastProfileRefreshing()
            bus.broadcastBadgeUpdated()
            bus.broadcastNewQuestionMessage()
            bus.broadcastQuestionStatusChanged()
            shadowOf(Looper.getMainLooper()).idle()
        }

        broadcastAll()
        assertEquals(filtered, heard)

        bus.unregisterReceiver(receiver)
        broadcastAll()
        // The list is unchanged, so no broadcast of the second round reaches the receiver.
        assertEquals(filtered, heard)
    }
}
