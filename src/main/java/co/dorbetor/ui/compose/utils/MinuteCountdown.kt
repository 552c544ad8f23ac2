/*
 * Turns a target Date into Compose state holding the whole minutes left. A main-thread Handler
 * refreshes it every minute until the composable leaves or the date changes.
 */
package co.dorbetor.ui.compose.utils

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.util.Date
import kotlin.math.ceil
import kotlin.time.Duration.Companion.minutes

@Composable
fun minutesLeft(until: Date?): Int {
    // Seeded again whenever the target date changes.
    var timeLeft by remember(until) { mutableStateOf(getMinutesLeft(until)) }
    DisposableEffect(until) {
        val handler = Handler(Looper.getMainLooper())
        val interval = 1.minutes.inWholeMilliseconds
        val minuteTicker = fun() {
            timeLeft = getMinutesLeft(until)
        }
        // The same Runnable instance must be used so that it can be removed again
        lateinit var runnable: Runnable
        // Each run updates the count and then reposts itself, so ticks continue until onDispose
        // removes it. The first refresh comes one minute after start.
        runnable = Runnable { minuteTicker(); handler.postDelayed(runnable, interval) }
        handler.postDelayed(runnable, interval)
        onDispose {
            handler.removeCallbacks(runnable)
        }
    }
    return timeLeft
}

private fun getMinutesLeft(until: Date?): Int {
    if (until == null) {
        return 0
    }
    // Rounds up, so 90 seconds left gives 1.5, which becomes 2. A past date gives a negative
    // value, which is clamped to 0.
    val minutes = ceil(
        (until.time - Date().time).toDouble()
                / 1.minutes.inWholeMilliseconds
    )

    return minutes
        .toInt()
        .coerceAtLeast(0)
}
