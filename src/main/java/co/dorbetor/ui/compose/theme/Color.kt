/*
 * Extension properties on Material Colors supply the app's palette. Most pick a light or dark
 * variant from isLight. The others read a theme attribute or a colour resource through
 * LocalContext, so they are composable getters and only work inside a composition. withRespectToAA
 * lightens colours that are too dark when the theme is dark.
 */
package co.dorbetor.ui.compose.theme

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import co.dorbetor.ui.compose.R
import com.google.android.material.color.MaterialColors

//
// CTG Color assets
//

val Colors.windowBackground
    /**
     * Resolves R.attr.backgroundColor against the current context's theme and falls back to the
     * Material background colour when the attribute cannot be resolved.
     */
    @Composable get() = Color(
        MaterialColors.getColor(LocalContext.current, R.attr.backgroundColor, background.toArgb())
    )
/**
 * Unlike the properties below, this returns the same colour in both light and dark themes.
 */
val Colors.textColorPrimary: Color
    get() = Color(0xFF4A5568)

val Colors.colorControlInverted: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF4A5568)

val Colors.CTGLightGrey: Color
    get() = if (isLight) Color(0xFFE5E7EB) else Color(0xCCFFFFFF)

val Colors.CTGDisabledLightGrey: Color
    get() = if (isLight) Color(0xFFF9FAFB) else Color(0x66FFFFFF)

val Colors.CTGMaxUsage: Color
    get() = if (isLight) Color(0xFFD0364C) else Color(0xFFDE7281)

val Colors.CTGHighUsage: Color
    get() = if (isLight) Color(0xFFD8622B) else Color(0xFFE3916A)

val Colors.CTGLowUsage: Color
    get() = if (isLight) Color(0xFF43956D) else Color(0xFF71BF99)

val Colors.ListHeader: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF323952)

val Colors.LocationName: Color
    get() = if (isLight) Color(0xFF2563EA) else Color(0xFF6691F0)

val Colors.divider
    /**
     * These three take their values from colour resources rather than from isLight, so the
     * resource definitions decide any theme difference.
     */
    @Composable get() = Color(ContextCompat.getColor(LocalContext.current, R.color.divider))

val Colors.checkboxSelected
    @Composable get() = Color(ContextCompat.getColor(LocalContext.current, R.color.checkbox_selected))

val Colors.checkboxUnselected
    @Composable get() = Color(ContextCompat.getColor(LocalContext.current, R.color.checkbox_non_selected))

/**
 * For example, in a dark theme a colour with luminance 0.2 gets 40% white composited over it. A
 * colour at 0.5 is above the threshold and is returned unchanged.
 */
@Composable
fun Color.withRespectToAA(): Color {
    // In dark themes, colours that are too dark get a white overlay to keep enough contrast.
    return if (MaterialTheme.colors.isLight) this else
        if (luminance() > 0.451f) this else Color.White.copy(alpha = 0.4f).compositeOver(this)
}
