/*
 * Wraps a Material Button as a full-width button with vertical padding that shows a text label,
 * passing the caller's modifier, enabled flag and click handler through.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CTGButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The caller's modifier comes after the default full width and 8 dp vertical padding, so it
    // adds to those defaults and cannot remove them.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .then(modifier),
        enabled = enabled
    ) {
        // The label gets its own 8 dp padding on all sides inside the button.
        Text(label, modifier = Modifier.padding(8.dp))
    }
}
