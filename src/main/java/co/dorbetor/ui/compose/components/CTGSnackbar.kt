/*
 * Renders SnackbarData as a Material Snackbar with an optional icon placed before the message in a
 * row, 8dp apart. An action button is added only when the data carries an action label. The button
 * text takes contentColor, which defaults to the theme's surface colour.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CTGSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = MaterialTheme.colors.surface,
    icon: (@Composable () -> Unit)? = null,
) {
    val actionLabel = snackbarData.actionLabel
    Snackbar(
        modifier = modifier,
        action = actionLabel?.let {
            {
                // performAction resumes the waiting showSnackbar call with ActionPerformed, which
                // is how the caller learns of the tap.
                TextButton(onClick = { snackbarData.performAction() }) {
                    Text(it, color = contentColor)
                }
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.invoke()
            Text(snackbarData.message)
        }
    }
}
