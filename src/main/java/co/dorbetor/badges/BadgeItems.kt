/*
 * Badge list items for Compose lazy lists, built by wrapping badge or certification data in item
 * objects and invoking them.
 */
package co.dorbetor.badges

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.dorbetor.badges.components.BadgeDecor
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.resultentities.BadgeDisplay
import kotlin.jvm.internal.Ref

/**
 * The company logo, under the decor that opens the compliance text.
 */
@Composable
fun LazyItemScope.BadgeComplianceItem(badge: BadgeDisplay, viewCompliance: () -> Unit) {
    // The item object is built on each call and invoked in its own receiver scope.
    with(BadgeDisplayItem(badge, viewCompliance)) { invoke() }
}

@Composable
fun LazyItemScope.BadgeDetailsItem(badge: BadgeDisplay) {
    with(BadgeViewItem(badge)) { invoke() }
}

/**
 * Each call makes a new BooleanRef seeded with screeningExpiredWhileViewing, so anything written
 * to it never reaches the next item.
 */
internal fun certificationItem(
    items: List<Certification>,
    screeningExpiredWhileViewing: Boolean,
    takeScreening: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val expired = Ref.BooleanRef().apply { element = screeningExpiredWhileViewing }
    with(CertificationItemContent(items, expired, takeScreening)) { Item(i) }
}

/**
 * Both screening titles render the same decor with compliance hidden.
 */
@Composable
fun OnSiteScreeningTitle() {
    BadgeDecor(isComplianceVisible = false)
}

@Composable
fun FailedScreeningTitle() {
    BadgeDecor(isComplianceVisible = false)
}
