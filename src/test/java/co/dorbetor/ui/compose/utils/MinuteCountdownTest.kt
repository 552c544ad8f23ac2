package co.dorbetor.ui.compose.utils

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Badges: a failed screening's wait ends and a passed certification turns expired when minutesLeft reaches 0.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MinuteCountdownTest {

    private val left = mutableMapOf<String, Int>()

    private fun show(untils: (now: Long) -> Map<String, Date?>) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val deadlines = untils(System.currentTimeMillis())
        activity.setContent {
            deadlines.forEach { (name, until) -> left[name] = minutesLeft(until) }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun aMinutePasses() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

    @Test
    fun minutesLeftRoundUpAndNeverGoBelowZero() {
        show { now -> mapOf("none" to null, "past" to Date(now - 60_000), "90s" to Date(now + 90_000), "30s" to Date(now + 30_000)) }
        assertEquals(mapOf("none" to 0, "past" to 0, "90s" to 2, "30s" to 1), left)
    }

    @Test
    fun theCountKeepsTickingEachMinute() {
        // The ticks move the looper's clock; the deadline is read against the wall clock, so it is set just ahead of it.
        show { now -> mapOf("soon" to Date(now + 3_000)) }
        aMinutePasses()
        assertEquals(1, left["soon"])
        Thread.sleep(3_500)
        aMinutePasses()
        assertEquals(0, left["soon"])
    }
}
