/*
 * Adds SemiBold variants of body1 and body2 to Typography, computed on each read from the current
 * styles.
 */
package co.dorbetor.ui.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

val Typography.emphasizedBody1: TextStyle
    get() = body1.copy(fontWeight = FontWeight.SemiBold)

val Typography.emphasizedBody2: TextStyle
    get() = body2.copy(fontWeight = FontWeight.SemiBold)
