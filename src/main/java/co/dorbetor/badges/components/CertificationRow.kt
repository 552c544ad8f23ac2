/*
 * Draws one certification as a rounded row: a left area with a type icon and title, and a colored
 * right "end cap" showing status and either a validity date or a dose count. CertificationRow
 * splits the width 60/40 between GenerateLabels and GenerateStatus. GenerateStatus turns a passing
 * certification whose validTo has no minutes left into expired, reports that through onExpired,
 * and picks the end cap by certification type. Every end cap is drawn by EndCap, and all of them
 * share the row shape from getCertificationRowShape, so the cap's trailing corners match the row
 * background.
 */
package co.dorbetor.badges.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.dorbetor.badges.R
import co.dorbetor.base.extensions.format
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.CertificationType
import co.dorbetor.data.entities.badges.Metadata
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.ui.compose.components.text.AutoSizeText
import co.dorbetor.ui.compose.utils.minutesLeft

import java.util.Date

/**
 * The whole row is tinted and rounded with the same shape the end cap later clips to. Taps call
 * onClick only when clickable is true; the default false leaves the row inert.
 */
@Composable
fun CertificationRow(
    modifier: Modifier = Modifier,
    certification: Certification,
    onExpired: () -> Unit,
    clickable: Boolean = false,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.background(
            colorResource(R.color.test_result_label_background),
            getCertificationRowShape()
        ).clickable(enabled = clickable) { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weights 0.6 and 0.4 split the row's width: for a 300dp row the labels get 180dp
            // and the status cap gets 120dp, whatever their content.
            GenerateLabels(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.6f, true),
                certification = certification,
            )
            GenerateStatus(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.4f, true),
                certification = certification,
                onExpired = onExpired
            )
        }
    }
}

@Composable
private fun GenerateLabels(
    modifier: Modifier = Modifier,
    certification: Certification,
) {
    // This is a when expression on the enum, so it must cover every CertificationType. A new type
    // fails to compile here until an icon is chosen for it.
    val icon = when (certification.type) {
        CertificationType.screening -> painterResource(id = R.drawable.ic_screening_badge)
        CertificationType.testResult -> painterResource(id = R.drawable.ic_medical_test_badge)
        CertificationType.vaccination -> painterResource(id = R.drawable.ic_vaccination_badge)
        CertificationType.generic -> painterResource(id = R.drawable.ic_result_generic)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon has a null contentDescription. The title text next to it is what identifies
            // the row.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                tint = Color.White
            )
            // The title wraps to at most two lines and is centered vertically against the padded
            // icon.
            Text(
                text = certification.title,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White,
                textAlign = TextAlign.Start,
                maxLines = 2,
                softWrap = true,
                style = MaterialTheme.typography.h6,
            )
        }
    }
}

@Composable
private fun GenerateStatus(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = getCertificationRowShape(),
    certification: Certification,
    onExpired: () -> Unit,
) {
    // A passing certification with no minutes left is shown as expired
    val status = if (certification.status == ResultStatus.pass) {
        // Only the pass status is re-derived. Fail and expired values from the data pass through
        // unchanged, so a failed result never turns into expired.
        if (minutesLeft(certification.validTo) == 0) ResultStatus.expired else certification.status
    } else certification.status
    // The effect is keyed on the derived status, so it runs again only when status changes. It
    // runs on first composition too. This means a certification that is already past validTo calls
    // onExpired right away, and one that expires while shown calls it once on the pass-to-expired
    // recomposition.
    LaunchedEffect(status) {
        if (certification.status == ResultStatus.pass && status == ResultStatus.expired) onExpired()
    }
    when (certification.type) {
        // Screening, test result and generic rows all show a status label plus the validTo date
        // and time. Vaccination rows show doses instead and ignore validTo, apart from the expiry
        // check above.
        CertificationType.screening -> GenerateScreeningStatus(
            modifier = modifier,
            shape = shape,
            status = status,
            date = certification.validTo
        )
        CertificationType.testResult -> GenerateTestResultStatus(
            modifier = modifier,
            shape = shape,
            status = status,
            date = certification.validTo
        )
        CertificationType.vaccination -> GenerateVaccinationStatus(
            modifier = modifier,
            shape = shape,
            metadata = certification.metadata,
            status = status
        )
        CertificationType.generic -> GenerateGenericStatus(
            modifier = modifier,
            shape = shape,
            status = status,
            date = certification.validTo
        )
    }
}

/**
 * Same layout and color mapping as GenerateScreeningStatus: pass uses the screening green, fail
 * uses the positive-result color, and expired uses the expired color.
 */
@Composable
private fun GenerateGenericStatus(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape,
    status: ResultStatus,
    date: Date?
) {
    val statusLabel = when (status) {
        ResultStatus.pass -> stringResource(id = R.string.valid_until)
        ResultStatus.fail -> stringResource(id = R.string.not_cleared_caps)
        ResultStatus.expired -> stringResource(id = R.string.expired_caps)
    }
    val color = when (status) {
        ResultStatus.pass -> colorResource(R.color.screening_background)
        ResultStatus.fail -> colorResource(R.color.test_result_positive_background)
        ResultStatus.expired -> colorResource(R.color.test_result_expired_background)
    }
    EndCap(modifier, shape, color) {
        Text(
            text = statusLabel,
            color = Color.White,
            style = MaterialTheme.typography.body1.copy(fontSize = 12.sp),
        )
        // When date is null, both date lines render as empty strings. The cap keeps its three
        // rows, but they show only the status label.
        AutoSizeText(
            text = date?.format("MM/dd") ?: "",
            color = Color.White,
            style = MaterialTheme.typography.h5,
        )
        AutoSizeText(
            text = date?.format("hh:mm a") ?: "",
            color = Color.White,
            style = MaterialTheme.typography.h6,
        )
    }
}

/**
 * The label reads "valid until" only for pass. The two lines below it always show validTo, so for
 * expired or fail they show the date the certification ran out or was valid to.
 */
@Composable
private fun GenerateScreeningStatus(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape,
    status: ResultStatus,
    date: Date?
) {
    val statusLabel = when (status) {
        ResultStatus.pass -> stringResource(id = R.string.valid_until)
        ResultStatus.fail -> stringResource(id = R.string.not_cleared_caps)
        ResultStatus.expired -> stringResource(id = R.string.expired_caps)
    }
    val color = when (status) {
        ResultStatus.pass -> colorResource(R.color.screening_background)
        ResultStatus.fail -> colorResource(R.color.test_result_positive_background)
        ResultStatus.expired -> colorResource(R.color.test_result_expired_background)
    }
    EndCap(modifier, shape, color) {
        Text(
            text = statusLabel,
            color = Color.White,
            style = MaterialTheme.typography.body1.copy(fontSize = 12.sp),
        )
        AutoSizeText(
            text = date?.format("MM/dd") ?: "",
            color = Color.White,
            style = MaterialTheme.typography.h5,
        )
        AutoSizeText(
            text = date?.format("hh:mm a") ?: "",
            color = Color.White,
            style = MaterialTheme.typography.h6,
        )
    }
}

@Composable
private fun GenerateVaccinationStatus(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape,
    metadata: Metadata?,
    status: ResultStatus
) {
    // Branch order matters. Expired is checked first, so an expired vaccination is never shown in
    // the all-doses color. Any other status, fail included, is colored only by whether all doses
    // were received.
    val color = when {
        status == ResultStatus.expired -> colorResource(R.color.test_result_expired_background)
        metadata?.hasReceivedAllDoses == true -> colorResource(R.color.screening_background)
        else -> colorResource(R.color.vaccination_label_background)
    }
    // The received count appears only when doses is non-null. For example, doses 2 and received 1
    // fill the format with "1" and "2". Doses 2 with received null gives "-" and "2". Doses null
    // gives "-" and "-" even if received is set.
    val doses = String.format(
        stringResource(id = R.string.relation_of_max),
        metadata?.doses?.let { metadata.received?.toString() } ?: "-",
        metadata?.doses?.toString() ?: "-"
    )
    EndCap(modifier, shape, color) {
        Text(
            text = stringResource(R.string.doses),
            color = Color.White,
            style = MaterialTheme.typography.body1.copy(fontSize = 12.sp)
        )
        AutoSizeText(
            text = doses,
            color = Color.White,
            style = MaterialTheme.typography.h5,
        )
        // The blank text fills the third row that the date-based caps use for the time, so
        // vaccination caps line up with the others.
        AutoSizeText(
            text = " ",
            color = Color.White,
            style = MaterialTheme.typography.h6,
        )
    }
}

/**
 * Same layout and color mapping as GenerateScreeningStatus, reached for
 * CertificationType.testResult.
 */
@Composable
private fun GenerateTestResultStatus(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape,
    status: ResultStatus,
    date: Date?
) {
    val statusLabel = when (status) {
        ResultStatus.pass -> stringResource(id = R.string.valid_until)
        ResultStatus.fail -> stringResource(id = R.string.not_cleared_caps)
        ResultStatus.expired -> stringResource(id = R.string.expired_caps)
    }
    val color = when (status) {
        ResultStatus.pass -> colorResource(R.color.screening_background)
        ResultStatus.fail -> colorResource(R.color.test_result_positive_background)
        ResultStatus.expired -> colorResource(R.color.test_result_expired_background)
    }
    EndCap(modifier, shape, color) {
        Text(
            text = statusLabel,
            color = Color.White,
            style = MaterialTheme.typography.body1.copy(fontSize = 12.sp),
        )
        AutoSizeText(
            text = date?.format("MM/dd") ?: "",
            color = Color.White,
            style = MaterialTheme.typography.h5,
        )
        AutoSizeText(
            text = date?.format("hh:mm a") ?: "",
            color = Color.White,
            style = MaterialTheme.typography.h6,
        )
    }
}

/**
 * Callers place their label and value lines inside a centered column, which is clipped before its
 * background is filled so the color stays inside the rounded shape.
 */
@Composable
private fun EndCap(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape,
    color: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the trailing corners keep the row shape's rounding
    Column(
        modifier = modifier
            .clip(shape.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
            .background(color),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        content = content
    )
}

/**
 * This is composable because MaterialTheme.shapes is read from the current composition. Changing
 * it reshapes both the row background and every end cap at once.
 */
@Composable
private fun getCertificationRowShape(): CornerBasedShape =
    MaterialTheme.shapes.small
