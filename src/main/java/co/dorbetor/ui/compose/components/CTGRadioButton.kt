/*
 * Three overloads of a radio button that all take their selected and unselected colors from the
 * theme's checkboxSelected and checkboxUnselected values. The first draws only the circle. The
 * other two put the circle in a Row that is clickable as a whole, then add either a
 * caller-supplied label slot or a Text. In those two, onClick is wired twice: the Row calls it
 * through a null-safe invoke, and the RadioButton gets it directly, so taps on the circle or
 * anywhere else in the row reach the same callback.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import co.dorbetor.ui.compose.theme.checkboxSelected
import co.dorbetor.ui.compose.theme.checkboxUnselected

/**
 * Bare circle; the caller's modifier goes straight to the RadioButton, so sizing and click area
 * are up to the caller.
 */
@Composable
fun CTGRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val radioColors = RadioButtonDefaults.colors(
        selectedColor = MaterialTheme.colors.checkboxSelected,
        unselectedColor = MaterialTheme.colors.checkboxUnselected
    )
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        colors = radioColors,
        enabled = enabled,
        interactionSource= interactionSource
    )
}

/**
 * Labeled form with a slot; the label lambda runs in RowScope, so it can use weight and align.
 */
@Composable
fun CTGRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    label: @Composable (RowScope.() -> Unit),
) {
    // clickable is applied before padding, so the 16dp horizontal padding is part of the tappable
    // area. With a null onClick the row still takes taps while enabled but runs nothing.
    Row(modifier=modifier
        .clickable(
            enabled = enabled,
            onClick = { onClick?.invoke() }
        )
        .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        val radioColors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.checkboxSelected,
            unselectedColor = MaterialTheme.colors.checkboxUnselected
        )
        // No modifier here, so the caller's modifier sizes the Row, not the circle.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = radioColors,
            enabled = enabled,
            interactionSource= interactionSource
        )
        // The label follows the circle with no spacing added here, so it must supply its own
        // padding.
        label()
    }
}

/**
 * Text form; textStyle defaults to the theme's body1.
 */
@Composable
fun CTGRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.body1
) {
    Row(modifier=modifier
        .clickable(
            enabled = enabled,
            onClick = { onClick?.invoke() }
        )
        .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        val radioColors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.checkboxSelected,
            unselectedColor = MaterialTheme.colors.checkboxUnselected
        )
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = radioColors,
            enabled = enabled,
            interactionSource= interactionSource
        )

        // The 8dp padding on every side puts the text 8dp after the circle and adds 16dp to its
        // height.
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            style = textStyle
        )
    }
}
