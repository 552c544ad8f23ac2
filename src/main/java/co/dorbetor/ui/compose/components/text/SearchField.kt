package co.dorbetor.ui.compose.components.text

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.resources.R

/**
 * A search field component that provides a consistent search experience.
 * 
 * @param modifier Modifier to be applied to the search field
 * @param value The current search query
 * @param onValueChange Callback when the search query changes
 * @param placeholder The placeholder text to show when empty
 * @param label The label for the text field
 * @param isError Whether to display an error state
 * @param textStyle The text style to use for the input text
 * @param singleLine Whether to allow only a single line of text
 * @param colors The colors to be used for the text field
 * @param focus Whether the field is focused
 * @param onFieldCleared Callback when the field is cleared
 * @param onSearch Callback when the search action is triggered
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(""),
    onValueChange: (TextFieldValue) -> Unit = {},
    placeholder: @Composable () -> Unit = { Text("Search...") },
    label: @Composable () -> Unit = {},
    isError: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    singleLine: Boolean = true,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        cursorColor = MaterialTheme.colors.secondary,
        focusedIndicatorColor = MaterialTheme.colors.primary,
        focusedLabelColor = MaterialTheme.colors.primary,
    ),
    focus: Boolean = false,
    onFieldCleared: () -> Unit = {},
    onSearch: () -> Unit = {},
) {
    val trailingIcon =
        @Composable {
            // The icon depends only on value.text, and the clear button only calls onFieldCleared.
            // The caller must reset value to empty text for the search icon to return.
            if (value.text.isNotEmpty()) {
                // Show clear icon when text entered
                IconButton(
                    onClick = { onFieldCleared() },
                    modifier = Modifier.then(Modifier.size(24.dp)),
                ) {
                    Surface {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = stringResource(R.string.clear_search),
                        )
                    }
                }
            } else {
                // Show search icon when empty
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = stringResource(R.string.cd_search),
                )
            }
        }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the keyboard before running the search callback
    val onSearchAction: KeyboardActionScope.() -> Unit =
        remember(keyboardController, onSearch) {
            {
                // keyboardController can be null when no software keyboard controller is
                // available. Hiding is then skipped, but onSearch still runs.
                keyboardController?.hide()
                onSearch()
            }
        }

    // onSearchAction keeps the same instance across recompositions until keyboardController or
    // onSearch changes. A new onSearch lambda therefore replaces the old one instead of a stale
    // callback being kept.
    val keyboardActions = KeyboardActions(onSearch = onSearchAction)

    // ImeAction.Search makes the keyboard's action key a search key. Only the onSearch slot of
    // keyboardActions is set, so that key is the only path that hides the keyboard and triggers
    // the search.
    CTGTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        label = label,
        trailingIcon = trailingIcon,
        isError = isError,
        textStyle = textStyle,
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = keyboardActions,
        colors = colors,
        focus = focus,
    )
}
