package co.dorbetor.ui.compose.utils

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * An entity that knows how to correctly apply a [ColorFilter] to an image in order to raise its
 * contrast with a background under it.
 */
@JvmInline
value class ImageContrastProvidableCompositionLocal(
    private val delegate: ProvidableCompositionLocal<ColorFilter?> = staticCompositionLocalOf { null }
) {

    /**
     * The filter used when none is provided: none in light themes, a white tint otherwise.
     */
    @Composable
    fun default(): ColorFilter? = if (MaterialTheme.colors.isLight) {
        // Images draw unfiltered here. Because current treats null as absent, providing null
        // cannot remove the dark-theme tint below.
        null
    } else {
        // SrcAtop paints the 40% white only over the image's opaque pixels, which keeps
        // transparent areas clear and lightens dark artwork.
        ColorFilter.tint(
            color = Color.White.copy(
                alpha = 0.4f
            ),
            blendMode = BlendMode.SrcAtop
        )
    }

    /**
     * Retrieve the color filter from the current [CompositionLocal] scope.
     *
     * If the [ProvidableCompositionLocal] is not provided, the default filter will be used.
     */
    val current: ColorFilter?
        @Composable get() = delegate.current ?: default()

    /**
     * Associates a [key] to a value in a call to [CompositionLocalProvider].
     */
    infix fun provides(value: ColorFilter?): ProvidedValue<ColorFilter?> = delegate.provides(value)

    /**
     * Provides a default value for the composition local.
     */
    infix fun providesDefault(value: ColorFilter?): ProvidedValue<ColorFilter?> = delegate.providesDefault(value)

}
