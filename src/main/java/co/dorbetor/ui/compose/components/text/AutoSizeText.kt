/*
 * Shrinks text to fit maxLines through repeated layouts. Each overflowing layout lowers the font
 * size by a tenth, which recomposes and lays out again, until the text fits or the size reaches 1
 * or less.
 */
package co.dorbetor.ui.compose.components.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * Text that shrinks its font size step by step until it fits in [maxLines] lines; it is drawn
 * only once it fits.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
) {
    // Keyed on text and style, so new text or a new style restarts from the full size; an
    // unspecified size starts at 14sp.
    var scaledStyle by remember(text, style) {
        mutableStateOf(if (style.fontSize.isUnspecified) style.copy(fontSize = 14.sp) else style)
    }
    var readyToDraw by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        style = scaledStyle,
        onTextLayout = { result ->
            if ((result.didOverflowWidth || result.didOverflowHeight) && scaledStyle.fontSize.value > 1f) {
                // Example: 20sp overflowing becomes 18sp, then 16.2sp, then 14.58sp, until a
                // layout fits.
                scaledStyle = scaledStyle.copy(fontSize = scaledStyle.fontSize * 0.9f)
            } else {
                // Also reached at 1 or below, so text that never fits is still drawn, clipped.
                readyToDraw = true
            }
        }
    )
}
