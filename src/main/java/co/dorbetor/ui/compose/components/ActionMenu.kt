/*
 * Lays out a toolbar's action items in a row, shows some of them as buttons and puts the rest
 * behind a three-dot dropdown. ActionMenu asks separateIntoActionAndOverflow to split the items by
 * their visibility mode and the given slot count. It remembers that split until the inputs change,
 * then draws the visible items. Only when items are left over does it add an overflow button,
 * whose menu open state lives in menuExpanded. The preview feeds sample items into a top app bar.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun PreviewActionMenu() {
    // With one always-shown and three if-room items and three slots, one slot goes to the overflow
    // button, so Call and Send show and Email and Delete go to the menu.
    val items = listOf(
        ActionItemSpec(
            name = "Call",
            icon = rememberVectorPainter(Icons.Default.Call),
            visibility = ActionItemMode.ALWAYS_SHOW,
            onClick = { },
        ),
        ActionItemSpec(
            "Send",
            icon = rememberVectorPainter(Icons.Default.Send),
            visibility = ActionItemMode.IF_ROOM,
            onClick = { },
        ),
        ActionItemSpec(
            "Email",
            icon = rememberVectorPainter(Icons.Default.Email),
            visibility = ActionItemMode.IF_ROOM,
            onClick = { },
        ),
        ActionItemSpec(
            "Delete",
            icon = rememberVectorPainter(Icons.Default.Delete),
            visibility = ActionItemMode.IF_ROOM,
            onClick = { },
        ),
    )
    CTGTopAppBar(
        title = "CTG",
        closer = Closer(true),
        actions = { ActionMenu(items = items, defaultIconSpace = 3) }
    )
}

/**
 * A caller may pass its own menuExpanded to read or control whether the overflow menu is open;
 * otherwise the state is remembered locally.
 */
@Composable
fun ActionMenu(
    modifier: Modifier = Modifier,
    items: List<ActionItemSpec>,
    defaultIconSpace: Int = 2,
    menuExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // The split is recomputed only when items or defaultIconSpace change, so a list that is equal
    // but newly built reuses the cached result.
    val (actionItems, overflowItems) = remember(items, defaultIconSpace) {
        separateIntoActionAndOverflow(items, defaultIconSpace)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        actionItems.forEach { item ->
            if (item.icon == null) {
                TextButton(
                    onClick = item.onClick,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onSurface),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                ) {
                    Text(
                        text = item.name,
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.h6,
                    )
                }
            } else {
                IconButton(onClick = item.onClick) {
                    Icon(
                        painter = item.icon,
                        contentDescription = item.name,
                        tint = MaterialTheme.colors.onSurface,
                    )
                }
            }

        }
        // menuExpanded links the overflow button, which opens the menu, and the DropdownMenu,
        // which reads it and clears it on dismiss.
        if (overflowItems.isNotEmpty()) {
            IconButton(
                onClick = { menuExpanded.value = true },
                content = { Icon(Icons.Default.MoreVert, "More") }
            )
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false }
            ) {
                // Overflow entries show only the name, never the icon, and the menu is closed
                // before the item's action runs.
                overflowItems.forEach { item ->
                    DropdownMenuItem(onClick = {
                        menuExpanded.value = false
                        item.onClick()
                    }) {
                        Text(
                            text = item.name,
                            style = MaterialTheme.typography.h6,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the shown and overflow lists; every item lands in exactly one of them, and each list
 * keeps the input order.
 */
private fun separateIntoActionAndOverflow(items: List<ActionItemSpec>, defaultIconSpace: Int): Pair<List<ActionItemSpec>, List<ActionItemSpec>> {
    var alwaysCount = 0
    var neverCount = 0
    var ifRoomCount = 0

    // Counting first is needed because whether a slot is reserved for the overflow button depends
    // on the totals, not on any single item.
    items.forEach {
        when (it.visibility) {
            ActionItemMode.ALWAYS_SHOW -> alwaysCount += 1
            ActionItemMode.NEVER_SHOW -> neverCount += 1
            ActionItemMode.IF_ROOM -> ifRoomCount += 1
        }
    }
    // One slot is kept for the overflow button when anything ends up in the overflow menu
    val space = defaultIconSpace - if ((ifRoomCount + alwaysCount > defaultIconSpace || neverCount > 0)) 1 else 0
    val actionItems = mutableListOf<ActionItemSpec>()
    val overflowItems = mutableListOf<ActionItemSpec>()
    // Can go negative when always-shown items outnumber space; then every if-room item overflows,
    // yet all always-shown items still show, so the row may exceed defaultIconSpace buttons.
    var spacesLeft = space - alwaysCount
    items.forEach {
        when (it.visibility) {
            ActionItemMode.ALWAYS_SHOW -> actionItems.add(it)
            ActionItemMode.NEVER_SHOW -> overflowItems.add(it)
            // If-room items take the remaining slots in list order, so earlier items win when room
            // runs out.
            ActionItemMode.IF_ROOM -> when  {
                spacesLeft > 0 -> {
                    actionItems.add(it)
                    spacesLeft -= 1
                }
                else -> overflowItems.add(it)
            }
        }
    }
    return Pair(actionItems, overflowItems)
}
