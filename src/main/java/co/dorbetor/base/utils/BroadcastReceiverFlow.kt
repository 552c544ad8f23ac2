/*
 * Turns broadcasts matching a filter into a Flow of received intents.
 */
package co.dorbetor.base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun Context.flowBroadcasts(intentFilter: IntentFilter): Flow<Intent> {
    // Seeded with an empty Intent, which collectors receive first; slow collectors see only the
    // latest broadcast.
    val resultChannel: MutableStateFlow<Intent> = MutableStateFlow(Intent())
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            resultChannel.value = intent
        }
    }
    // The receiver is registered when collection starts and unregistered when it ends or is
    // cancelled.
    return resultChannel.onStart { registerReceiver(receiver, intentFilter) }
        .onCompletion { unregisterReceiver(receiver) }
}
