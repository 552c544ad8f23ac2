package co.dorbetor.vaccinations.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.dorbetor.vaccinations.R

/**
 * Full-screen opt-out page: the description fills in organizationName, and the accept button sits
 * at the bottom.
 */
@Composable
fun OptOut(
    state: VaccineViewState,
    organizationName: String,
    onAccept: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            text = String.format(
                stringResource(co.dorbetor.vaccinations.R.string.opt_out_description),
                organizationName
            ),
            style = MaterialTheme.typography.body1
        )
        // The weighted spacer takes all leftover height, pushing the button box to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            // Disabled while refreshing so onAccept cannot fire again during the pending request;
            // the spinner below is drawn centered over it in the same Box.
            Button(
                onClick = onAccept,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                enabled = !state.refreshing,
                content = { Text(text = stringResource(R.string.opt_out_accept)) }
            )

            if (state.refreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.secondary
                )
            }
        }
    }
}
