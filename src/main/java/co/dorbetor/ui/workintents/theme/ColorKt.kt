/*
 * Adds fixed status colors to Material Colors and maps a possibly null intent category to one of
 * them.
 */
@file:JvmName("ColorKt")

package co.dorbetor.ui.workintents.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.ui.compose.theme.CTGLightGrey

/**
 * The getters ignore the receiver, so light and dark palettes return the same color.
 */
val Colors.notworking
    get() = Color(0xffff0040)

val Colors.remote
    get() = Color(0xff006fee)

val Colors.onsite
    get() = Color(0xff00a448)


/**
 * Must run in composition because it reads MaterialTheme.colors; null or any unlisted category
 * falls back to CTGLightGrey.
 */
@Composable
fun IntentCategory?.statusColor() = when (this) {
    IntentCategory.remote -> MaterialTheme.colors.remote
    IntentCategory.onsite -> MaterialTheme.colors.onsite
    IntentCategory.notworking -> MaterialTheme.colors.notworking
    else-> MaterialTheme.colors.CTGLightGrey
}
