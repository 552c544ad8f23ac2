/*
 * Float helpers for rounding and for mapping values to and from a 0–100 percentage.
 */
package co.dorbetor.camera.internal

import kotlin.math.round

fun Float.round(decimals: Int): Float {
    var multiplier = 1.0
    // For example, 3.14159f.round(2) gives 3.14; zero or negative `decimals` rounds to a whole
    // number.
    repeat(decimals) { multiplier *= 10 }
    return (round(this * multiplier) / multiplier).toFloat()
}

fun Float.percentageOf(min: Float, max: Float): Float {
    // For example, 5 in the range 0..10 gives 50. `valueFromPercentage` is the inverse.
    return (this - min) * 100 / (max - min)
}

fun Float.valueFromPercentage(min: Float, max: Float): Float {
    return this * (max - min) / 100 + min
}
