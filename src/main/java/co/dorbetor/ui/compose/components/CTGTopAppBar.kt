/*
 * Draws a Material top app bar whose navigation slot holds an icon button only when the given
 * Closer's show flag is set. The Closer also supplies the icon and the click action, and the title
 * slot defaults to the plain title text. Three previews render it in the MDC theme: no button, the
 * default back arrow, and the close cross.
 */
package co.dorbetor.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import co.dorbetor.ui.compose.R
import com.google.android.material.composethemeadapter.MdcTheme

@Composable
fun CTGTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    closer: Closer = Closer(),
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit = { Text(title, modifier = Modifier.fillMaxWidth()) },
) {
    val showClose = closer.show
    TopAppBar(
        title = content,
        modifier = modifier,
        navigationIcon = {
            if (showClose) {
                // The default Closer's onClick does nothing, so a shown button without a handler
                // has no effect.
                IconButton(onClick = { closer.onClick() }) {
                    // The icon is tinted with onSurface even though the bar uses primarySurface,
                    // and its description comes from the module's string resources.
                    Icon(
                        imageVector = closer.icon.vector,
                        contentDescription = stringResource(id = R.string.cd_exit),
                        tint = MaterialTheme.colors.onSurface,
                    )
                }
            }
        },
        actions = actions,
        backgroundColor = MaterialTheme.colors.primarySurface,
        elevation = elevation,
    )
}

@Preview
@Composable
fun PreviewAppBar() {
    MdcTheme {
        CTGTopAppBar()
    }
}

/**
 * Only show is set, so the icon falls back to the default up arrow.
 */
@Preview
@Composable
fun PreviewAppBarWithUp() {
    MdcTheme {
        CTGTopAppBar(
            closer = Closer(true)
        )
    }
}

@Preview
@Composable
fun PreviewAppBarWithClose() {
    MdcTheme {
        CTGTopAppBar(
            closer = Closer(true, icon = CloseIcon.Close)
        )
    }
}
