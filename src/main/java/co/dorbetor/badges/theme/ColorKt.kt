/*
 * Returns one of two fixed location-name colors, chosen by whether the palette is light.
 */
package co.dorbetor.badges.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val Colors.locationName
    get() = if (isLight) Color(0xFF2563EA) else Color(0xFF6691F0)
