/*
 * Builds a composable modifier extension that pads start, end and bottom by whichever of the
 * keyboard (IME) and navigation-bar insets is larger on each side, so content stays clear of both.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.derivedWindowInsetsTypeOf

@Suppress("FunctionName")
fun NavigationBarPaddingAlsoWithIme():@Composable Modifier.() -> Modifier = {
    val insets = LocalWindowInsets.current
    val imeInsets = insets.ime
    val navigationInsets = insets.navigationBars
    val mergedInsets = remember(imeInsets, navigationInsets) {
        derivedWindowInsetsTypeOf(imeInsets, navigationInsets)
    }
    padding(
        rememberInsetsPaddingValues(
            mergedInsets, applyStart = true, applyEnd = true, applyBottom = true
        )
    )
}
