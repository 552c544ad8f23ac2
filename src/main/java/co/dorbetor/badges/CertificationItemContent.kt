/*
 * Draws one certification row for a given list index, and only screening certifications respond to
 * events: an expiry sets a shared flag, and a click clears that flag and then calls takeScreening.
 * The flag lives in a caller-owned Ref.BooleanRef, so the caller reads its changes directly and
 * they do not trigger recomposition.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.dorbetor.badges.components.CertificationRow
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.CertificationType
import kotlin.jvm.internal.Ref

internal class CertificationItemContent(
    private val items: List<Certification>,
    private val screeningExpiredWhileViewing: Ref.BooleanRef,
    private val takeScreening: () -> Unit,
) {

    @Composable
    fun LazyItemScope.Item(i: Int) {
        // i must lie within the bounds of items, or the list lookup throws.
        val certification = items[i]
        val isScreening = certification.type == CertificationType.screening
        CertificationRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            certification = certification,
            onExpired = {
                if (isScreening)
                    screeningExpiredWhileViewing.element = true
            },
            clickable = isScreening,
            onClick = {
                if (isScreening) {
                    // The flag is reset first, so takeScreening runs with it already false.
                    screeningExpiredWhileViewing.element = false
                    takeScreening()
                }
            },
        )
    }
}
