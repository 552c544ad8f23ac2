package co.dorbetor.ui.compose.components

import androidx.compose.animation.Crossfade
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import co.dorbetor.ui.compose.R
import co.dorbetor.ui.compose.components.text.SearchField

/**
 * An App Bar showing a title and when a Nav Arrow is provided using the [Closer] instance.
 *
 * It provides a search icon that on clicking expands a Text Field to query your data.
 *
 * @param title the title of your app
 * @param closer the [Closer] spec object used while the search field is hidden; while searching
 * a close icon is shown instead which hides the search field again.
 * @param elevation defaults to [AppBarDefaults.TopAppBarElevation]
 * @param placeholderLabel a composable text shown within the Search Field when there is no query
 * text inputted
 * @param showSearch whether to show the search field initially or wait for the search icon to be clicked
 * @param onSearchQueryChanged called whenever the search query is changed which the caller
 * can use to sort their data.
 * @param onExecuteSearch called with the current query text when the search is executed.
 * @param actions a List of [ActionItemSpec] containing icons which when clicked does something.
 */
@Composable
fun SearchAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    closer: Closer = Closer(),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    placeholderLabel: @Composable () -> String = { "" },
    showSearch: Boolean = false,
    onSearchQueryChanged: (newQuery: String) -> Unit,
    onExecuteSearch: (String) -> Unit = { /* no-op */ },
    actions: List<ActionItemSpec> = emptyList(),
) {
    // Visibility is saved across recreation, but the query uses plain remember, so after
    // recreation the field can reopen empty. showSearch is read only on first composition; later
    // changes to it are ignored.
    val (searching, setSearchable) = rememberSaveable { mutableStateOf(showSearch) }
    // Kept here rather than in AppBarWithSearch so the text survives the bar switching. Closing
    // search leaves it in place, and reopening shows the previous query.
    val (currentSearchQuery, setSearchQuery) = remember { mutableStateOf(TextFieldValue()) }

    // While searching, the caller's closer is replaced by a close icon that only hides the field.
    // The caller's closer applies only while the field is hidden.
    val activeCloser = if (searching) {
        Closer(
            show = true,
            icon = CloseIcon.Close,
        ) {
            setSearchable(false)
        }
    } else {
        closer
    }

    // Keyed on searching, so toggling fades between the two bars instead of switching instantly.
    Crossfade(searching) { hasSearch ->
        if (hasSearch) {
            AppBarWithSearch(
                modifier = modifier,
                title = title,
                elevation = elevation,
                closer = activeCloser,
                actions = actions,
                currentSearchQuery = currentSearchQuery,
                onValueChanged = {
                    setSearchQuery(it)
                    onSearchQueryChanged(it.text)
                },
                placeholderLabel = placeholderLabel(),
                onClearField = {
                    setSearchQuery(TextFieldValue())
                    onSearchQueryChanged("")
                },
                onExecuteSearch = onExecuteSearch
            )
        } else {
            AppBarWithoutSearch(
                modifier = modifier,
                title = title,
                elevation = elevation,
                closer = activeCloser,
                actions = actions
            ) {
                // Shows the search field. The query kept from before is shown unchanged.
                setSearchable(true)
            }
        }
    }
}

@Composable
private fun AppBarWithSearch(
    modifier: Modifier = Modifier,
    title: String = "",
    elevation: Dp,
    closer: Closer = Closer(),
    actions: List<ActionItemSpec> = emptyList(),
    currentSearchQuery: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    placeholderLabel: String,
    onClearField: () -> Unit,
    onExecuteSearch: (String) -> Unit
) {
    // The search bar keeps the caller's actions but drops the search icon, since the field is
    // already open.
    CTGTopAppBar(
        modifier = modifier,
        title = title,
        elevation = elevation,
        closer = closer,
        actions = {
            ActionMenu(
                items = actions
            )
        },
        content = {
            val colors: TextFieldColors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = MaterialTheme.colors.secondary,
                focusedIndicatorColor = MaterialTheme.colors.secondary,
                focusedLabelColor = MaterialTheme.colors.secondary
            )

            SearchField(
                value = currentSearchQuery,
                onValueChange = onValueChanged,
                placeholder = {
                    Text(
                        text = placeholderLabel,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                colors = colors,
                onFieldCleared = onClearField,
                onSearch = {
                    onExecuteSearch(currentSearchQuery.text)
                }
            )
        }
    )
}

@Composable
private fun AppBarWithoutSearch(
    modifier: Modifier = Modifier,
    title: String = "",
    elevation: Dp,
    closer: Closer = Closer(),
    actions: List<ActionItemSpec> = emptyList(),
    onSearchClicked: () -> Unit
) {
    // The search icon is always prepended, so it comes before any caller actions. An empty actions
    // list still gives a bar with just the search icon.
    CTGTopAppBar(
        modifier = modifier,
        title = title,
        elevation = elevation,
        closer = closer,
        actions = {
            ActionMenu(
                items = listOf(
                    ActionItemSpec(
                        name = stringResource(id = R.string.cd_search),
                        icon = rememberVectorPainter(image = Icons.Default.Search),
                        onClick = onSearchClicked
                    )
                ) + actions
            )
        }
    )
}
