// Stand-in for compose-theme-adapter's com.google.android.material.composethemeadapter.MdcTheme
// (not served here): builds a Compose MaterialTheme from the Context's MDC theme colours.
package com.google.android.material.composethemeadapter

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

@Composable
fun MdcTheme(
    context: Context = LocalContext.current,
    content: @Composable () -> Unit
) {
    val colors = remember(context) {
        val isLight = MaterialColors.isColorLight(
            MaterialColors.getColor(context, android.R.attr.colorBackground, android.graphics.Color.WHITE)
        )
        val defaults = if (isLight) lightColors() else darkColors()
        val read = { attr: Int, fallback: Color ->
            Color(MaterialColors.getColor(context, attr, fallback.toArgb()))
        }
        defaults.copy(
            primary = read(R.attr.colorPrimary, defaults.primary),
            primaryVariant = read(R.attr.colorPrimaryVariant, defaults.primaryVariant),
            secondary = read(R.attr.colorSecondary, defaults.secondary),
            secondaryVariant = read(R.attr.colorSecondaryVariant, defaults.secondaryVariant),
            background = read(android.R.attr.colorBackground, defaults.background),
            surface = read(R.attr.colorSurface, defaults.surface),
            error = read(R.attr.colorError, defaults.error),
            onPrimary = read(R.attr.colorOnPrimary, defaults.onPrimary),
            onSecondary = read(R.attr.colorOnSecondary, defaults.onSecondary),
            onBackground = read(R.attr.colorOnBackground, defaults.onBackground),
            onSurface = read(R.attr.colorOnSurface, defaults.onSurface),
            onError = read(R.attr.colorOnError, defaults.onError),
            isLight = isLight
        )
    }
    MaterialTheme(colors = colors, content = content)
}
