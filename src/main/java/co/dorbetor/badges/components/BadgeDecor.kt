/*
 * Draws a full-width box. When isComplianceVisible is true, the box holds an icon button with
 * empty content, pinned to the top-end corner with 16dp padding, which calls showCompliance on
 * click.
 */
package co.dorbetor.badges.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BadgeDecor(
  isComplianceVisible: Boolean = false,
  showCompliance: () -> Unit = {},
) {
  Box(modifier = Modifier.fillMaxWidth()) {
    // With the default false, the box has no children, so it takes the full width but draws
    // nothing.
    if (isComplianceVisible) {
      IconButton(
        onClick = showCompliance,
        modifier =
          Modifier
            .padding(16.dp)
            .align(Alignment.TopEnd),
      ) {
      }
    }
  }
}
