/*
 * Holds composable lambdas created once and reused: two padded text labels for Row-based content,
 * a tinted close icon, and two lambdas that render SubmissionOfEvidence and EvidenceItem with
 * fixed sample arguments.
 */
package co.dorbetor.ui.evidence

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.compose.theme.colorControlInverted

object EvidenceSubmissionsSingletons {
    /**
     * The RowScope receiver lets it fill a Row-based content slot; shows the attach string with
     * 8dp padding.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.attach),
            modifier = Modifier.padding(8.dp)
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.btnSubmit),
            modifier = Modifier.padding(8.dp)
        )
    }

    /**
     * Tinted with the theme's inverted control color; cd_remove supplies the description read by
     * accessibility services.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.cd_remove),
            modifier = Modifier.padding(2.dp),
            tint = MaterialTheme.colors.colorControlInverted
        )
    }

    /**
     * Passes both flags as false, an empty list and three no-op lambdas.
     */
    internal val lambda_4: @Composable () -> Unit = {
        SubmissionOfEvidence(false, false, emptyList(), {}, {}, {})
    }

    /**
     * Sample Evidence with a fixed uid, empty Uri and file name; the trailing lambda does nothing.
     */
    internal val lambda_5: @Composable () -> Unit = {
        EvidenceItem(evidence = Evidence("sdvsvsvdvsvds", Uri.EMPTY, "Super_cool_photo.png"),
            {})
    }
}
