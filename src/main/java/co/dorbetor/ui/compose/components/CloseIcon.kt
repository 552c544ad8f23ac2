/*
 * A closed set of the two navigation icons a Closer can pick, each carrying the outlined Material
 * vector that the app bar draws.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.ui.graphics.vector.ImageVector

sealed class CloseIcon(val vector: ImageVector) {
    object Up : CloseIcon(Icons.Outlined.ArrowBack)

    object Close : CloseIcon(Icons.Outlined.Close)
}
