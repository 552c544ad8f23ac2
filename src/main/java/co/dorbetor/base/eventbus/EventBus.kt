/*
 * Contract with eight parameterless event broadcasts plus receiver registration, so callers pass
 * no data with events.
 */
package co.dorbetor.base.eventbus

import android.content.BroadcastReceiver
import android.content.IntentFilter

interface EventBus {

    fun broadcastNewMessage()

    fun broadcastCaseInstruction()

    fun broadcastProfileNeedsRefresh()

    fun broadcastProfileRefreshed()

    fun broadcastProfileRefreshing()

    fun broadcastBadgeUpdated()

    fun broadcastNewQuestionMessage()

    fun broadcastQuestionStatusChanged()

    /**
     * A receiver may be registered under several filters at once.
     */
    fun registerReceiver(receiver: BroadcastReceiver, vararg filter: IntentFilter)

    fun unregisterReceiver(receiver: BroadcastReceiver)

}
