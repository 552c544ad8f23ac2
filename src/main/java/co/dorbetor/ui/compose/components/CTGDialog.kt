/*
 * Shows caller content inside a modal dialog drawn as a card. The dialog window takes the
 * dismissal callback and properties, the card takes the caller's modifier and shape, and two
 * nested full-width columns apply the vertical and horizontal parts of contentPadding before
 * laying out the content slot.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.dorbetor.ui.compose.extensions.calculateHorizontalPadding
import co.dorbetor.ui.compose.extensions.calculateVerticalPadding

/**
 * With defaults, content gets 8.dp padding on every side, the theme's medium shape and start
 * alignment; onDismissRequest has no default and must be supplied.
 */
@Composable
fun CTGDialog(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onDismissRequest: () -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
    properties: DialogProperties = DialogProperties(),
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // The caller's modifier reaches only the card, not the columns; wrapContentHeight is added
        // after it.
        Card(
            modifier = modifier.wrapContentHeight(),
            shape = shape,
        ) {
            // Vertical padding sits outside the inner column, horizontal padding inside it
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.padding(vertical = contentPadding.calculateVerticalPadding())),
            ) {
                // contentAlignment positions each child within the width left after horizontal
                // padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentPadding.calculateHorizontalPadding()),
                    horizontalAlignment = contentAlignment,
                ) {
                    // Content runs in this inner column's scope, so its children stack vertically.
                    content()
                }
            }
        }
    }
}
