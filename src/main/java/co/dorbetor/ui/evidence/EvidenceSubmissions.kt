/*
 * Builds a Compose form for attaching evidence files and optional free text, then submitting them.
 * The caller owns the evidence list and the submitting flag; the form only draws what it is given
 * and reports add, remove and submit through callbacks. The typed text stays in local state and is
 * handed to submitEvidence when Submit is tapped. Clicks on the attachment button pass through a
 * shared flow to a LaunchedEffect, which either opens the media picker or asks for permissions,
 * and each picked uri is turned into an Evidence named after its file.
 */
package co.dorbetor.ui.evidence

import android.Manifest
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dorbetor.base.extensions.getFileName
import co.dorbetor.base.result.contracts.SelectMedia
import co.dorbetor.ui.compose.components.text.CTGOutlinedTextField

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Submission of evidence screen
 *
 * @param isSubmitting A flag to indicate when button is submitting
 * @param requireEvidence Whether at least one evidence is needed; otherwise additional information alone enables submission
 * @param evidenceList List of evidence to show in the form
 * @param addEvidence Trigger to add evidence to the list
 * @param removeEvidence Trigger to remove evidence from the list
 * @param submitEvidence Trigger the action to submit event from the button
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SubmissionOfEvidence(
    isSubmitting: Boolean,
    requireEvidence: Boolean,
    evidenceList: List<Evidence>,
    addEvidence: (evidence: Evidence) -> Unit,
    removeEvidence: (evidence: Evidence) -> Unit,
    submitEvidence: (additionalInfo: String) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Held as TextFieldValue so cursor and selection survive edits; only its text is read for
    // enabling and submitting. Plain remember keeps it across recompositions but not across
    // configuration changes.
    var additionalInfo by remember { mutableStateOf(TextFieldValue()) }
    // Examples: requireEvidence true, empty list and "abc" typed gives false; requireEvidence
    // false, empty list and "abc" gives true; with any evidence present it is true either way.
    val submitEnabled by derivedStateOf {
        when {
            requireEvidence -> evidenceList.isNotEmpty()
            else -> evidenceList.isNotEmpty() || additionalInfo.text.isNotEmpty()
        }
    }

    // A null uri, as when the camera screen is closed, adds nothing.
    val launcher = rememberLauncherForActivityResult(contract = SelectMedia(true)) { uri ->
        if (uri != null) {
            // The name becomes an empty string when getFileName returns null.
            addEvidence(Evidence(uri = uri, name = uri.getFileName(context).orEmpty()))
        }
    }

    // Both permissions must be granted before the camera screen is launched.
    val permissions = rememberMultiplePermissionsState(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).toList()
    )

    // Remembered so the collector in the LaunchedEffect stays attached to one instance; a new flow
    // on every recomposition would change the effect key and restart it. With no replay or buffer,
    // an emit made while nothing is collecting is dropped.
    val attachmentRequests = remember { MutableSharedFlow<Unit>() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsWithImePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Start,
            text = stringResource(R.string.attach_evidence_of_vaccine),
            style = MaterialTheme.typography.body1
        )

        // The list is capped at 300dp tall, so longer lists scroll inside that height.
        LazyColumn(
            modifier = Modifier.requiredHeightIn(max = 300.dp)
        ) {
            // No key is given, so rows are matched to items by position.
            items(evidenceList) { item ->
                EvidenceItem(evidence = item, onRemove = { removeEvidence(item) })
                Divider(color = MaterialTheme.colors.onBackground.copy(alpha = 0.12f))
            }
        }

        // emit suspends, so the click starts a coroutine instead of emitting directly from the
        // non-suspending onClick.
        OutlinedButton(
            onClick = {
                coroutineScope.launch {
                    attachmentRequests.emit(Unit)
                }
            },
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        ) {
            Text(text = "Add attachment")
        }

        // Empty list used as a flexible spacer
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
        }

        // Label for the free-text field below it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Start,
            text = stringResource(R.string.optional_evidence_info_label),
            style = MaterialTheme.typography.body1
        )

        // Its weight of 1 matches the spacer list above, so the two split the leftover height
        // equally.
        CTGOutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .weight(1f),
            value = additionalInfo,
            onValueChange = { additionalInfo = it }
        )

        // The Box stacks the progress indicator on top of the button in the same space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Disabled while a submission runs or while submitEnabled is false, so repeated taps
            // cannot send twice during a submit.
            Button(
                onClick = {
                    submitEvidence(additionalInfo.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                enabled = !isSubmitting && submitEnabled
            ) {
                Text(text = "Submit")
            }

            // Drawn centered over the disabled button only for as long as the caller reports a
            // submission in progress.
            if (isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.secondary
                )
            }
        }
    }

    // Clicks arrive here from the attachment button. When camera and storage are both granted, a
    // click opens the camera screen. Otherwise the click only asks for the permissions, and the
    // camera screen opens on a later click once they are granted.
    LaunchedEffect(attachmentRequests, permissions) {
        // Runs the block once for each click, for as long as the effect is active.
        attachmentRequests.collect {
            // The grant state is checked at the moment of each click, so a grant given after an
            // earlier click takes effect on the next one.
            if (permissions.allPermissionsGranted) {
                launcher.launch(null)
            } else {
                // This click only shows the system permission dialog and does not open the picker.
                permissions.launchMultiplePermissionRequest()
            }
        }
        if (permissions.allPermissionsGranted) {
            launcher.launch(null)
        }
    }
}

/**
 * Draws one evidence row: the file name cut to a single line, with a round remove button that
 * calls onRemove.
 */
@Composable
internal fun EvidenceItem(evidence: Evidence, onRemove: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the name take all the width the button leaves, and the ellipsis stops long
        // names from pushing the button off the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = evidence.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1
        )

        // RoundedCornerShape(50) rounds the corners by 50 percent, which turns the 24dp background
        // into a circle.
        IconButton(
            onClick = onRemove,
            modifier = Modifier
                .size(24.dp)
                .background(MaterialTheme.colors.error, RoundedCornerShape(50))
        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_close
                ),
                contentDescription = "Remove Evidence"
            )
        }
    }
}

/**
 * Preview of a single row with a sample file name and an empty uri.
 */
@Preview
@Composable
private fun PreviewEvidence() {
    MaterialTheme {
        EvidenceItem(
            evidence = Evidence(
                uri = Uri.EMPTY,
                name = "BKUT 3.xlsx"
            ),
            {}
        )
    }
}

/**
 * Preview with requireEvidence true and an empty list, so Submit is shown disabled.
 */
@Preview
@Composable
private fun PreviewSubmission() {
    MaterialTheme {
        SubmissionOfEvidence(false, true, emptyList(), {}, {}, {})
    }
}
