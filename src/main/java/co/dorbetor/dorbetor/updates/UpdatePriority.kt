package co.dorbetor.dorbetor.updates

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Based on just a few values, we will produce [UpdatePriority] values.
 * This helps in deciding whether we should show an update or not, and which type of update
 * if one, e.g. Flexible or Immediate.
 */
sealed class UpdatePriority {

    object Critical : UpdatePriority()

    object High : UpdatePriority()

    object Medium : UpdatePriority()

    object Low : UpdatePriority()

    object Minor : UpdatePriority()

    override fun toString(): String {
        return javaClass.simpleName
    }

    companion object {

        @Suppress("MagicNumber")
        fun fromInt(updatePriority: Int, daysSinceStale: Int = -1): UpdatePriority {
            // A zero priority falls back to the staleness value when one is given.
            val intPriority = daysSinceStale.takeIf { updatePriority == 0 && it >= 0 }
                ?: updatePriority.coerceAtLeast(0).coerceAtMost(5)
            // Staleness is not clamped, so fromInt(0, 4) gives High but fromInt(0, 9) gives Minor.
            // fromInt(9) clamps to 5 (Critical), and negatives clamp to 0 (Minor).
            return when (intPriority) {
                5 -> Critical
                4 -> High
                3 -> Medium
                2 -> Low
                else -> Minor
            }
        }
    }
}
