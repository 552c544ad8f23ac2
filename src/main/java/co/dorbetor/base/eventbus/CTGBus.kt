/*
 * Implements the event bus over LocalBroadcastManager, so events stay inside this app's process.
 * Each broadcast method sends an Intent holding only its action constant, with no extras, and
 * receivers listen by registering filters for those actions. One injected instance holds a manager
 * obtained from the application context.
 */
package co.dorbetor.base.eventbus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CTGBus @Inject constructor(@ApplicationContext context: Context) : EventBus {
    private val broadcaster: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * Delivery happens later on the main thread, not within this call.
     */
    private fun broadcast(action: String) {
        Log.d("notifications", "broadcasting $action")
        broadcaster.sendBroadcast(Intent(action))
    }

    override fun broadcastNewMessage() = broadcast(ACTION_NEW_CASE_MESSAGE)

    override fun broadcastCaseInstruction() = broadcast(ACTION_CASE_INSTRUCTION)

    override fun broadcastProfileNeedsRefresh() = broadcast(ACTION_PROFILE_NEEDS_REFRESH)

    override fun broadcastProfileRefreshed() = broadcast(ACTION_PROFILE_REFRESHED)

    override fun broadcastProfileRefreshing() = broadcast(ACTION_PROFILE_REFRESHING)

    override fun broadcastBadgeUpdated() = broadcast(ACTION_BADGE_UPDATED)

    override fun broadcastNewQuestionMessage() = broadcast(ACTION_QUESTION_REPLY)

    override fun broadcastQuestionStatusChanged() = broadcast(ACTION_QUESTION_STATUS_CHANGED)

    override fun registerReceiver(receiver: BroadcastReceiver, vararg filter: IntentFilter) {
        // Registers the same receiver once per filter, and with no filters nothing is registered.
        filter.forEach { broadcaster.registerReceiver(receiver, it) }
    }

    /**
     * Removes every filter registered for this receiver.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver) = broadcaster.unregisterReceiver(receiver)
}
