/*
 * Shows either a centred spinner or the full list of submission items, chosen by the loading flag
 * on the view state.
 */
package co.dorbetor.ui.submission.status.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun SubmissionListContent(state: SubmissionsViewState) {
    // While loading, only the spinner is drawn and none of the items are shown.
    if (state.loading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A divider follows each item, including the last one.
            items(state.items) { item ->
                Item(item = item)
                Divider()
            }
        }
    }
}
