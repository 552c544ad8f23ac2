/*
 * Provides three overloads of a themed checkbox. The first applies the theme's checkboxSelected
 * and checkboxUnselected colors to a Material Checkbox. The other two put that checkbox in a Row,
 * followed by either a custom label slot or a Text, and let a tap anywhere on the row toggle it.
 * The caller owns the checked state: each overload only shows the checked value it receives and
 * reports the requested value through onCheckedChange.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.compose.theme.checkboxSelected
import co.dorbetor.ui.compose.theme.checkboxUnselected

@Composable
fun CTGCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Colors are read from the current MaterialTheme on each composition, so a theme change
    // recolors the box.
    val colors = CheckboxDefaults.colors(
        checkedColor = MaterialTheme.colors.checkboxSelected,
        uncheckedColor = MaterialTheme.colors.checkboxUnselected
    )
    Checkbox(
        modifier = modifier,
        checked = checked,
        colors = colors,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        interactionSource = interactionSource
    )
}

@Composable
fun CTGCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    label: @Composable RowScope.() -> Unit
) {
    // Clickable comes before padding, so the 16dp padding is part of the tap area. A tap sends the
    // inverse of checked: checked = false calls onCheckedChange(true). The lambda is remembered
    // with checked as a key so it is rebuilt after each toggle and never sends a stale value. With
    // a null callback, the row still takes clicks but does nothing.
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            onClick = remember(onCheckedChange, checked) { { onCheckedChange?.invoke(!checked) } }
        ).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier stays on the row. The box keeps its own onCheckedChange, so
        // tapping it directly also toggles. interactionSource reaches only the box, not the row's
        // clickable.
        CTGCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            interactionSource = interactionSource
        )
        label()
    }
}

@Composable
fun CTGCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.body1
) {
    // Works like the label overload, with a padded Text in place of the slot.
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            onClick = remember(onCheckedChange, checked) { { onCheckedChange?.invoke(!checked) } }
        ).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CTGCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            interactionSource = interactionSource
        )
        Text(text = text, modifier = Modifier.padding(8.dp), style = textStyle)
    }
}
