/*
 * Holds one immutable snapshot of the work schedule board: grouped work intents, selectable
 * locality, group and location filters, the shown date, loading and network flags, and an optional
 * error.
 */
package co.dorbetor.ui.workintents.board

import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.toLocalDate
import co.dorbetor.data.entities.SelectableItem
import co.dorbetor.data.resultentities.GroupedWorkIntents
import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.ui.compose.common.UiError
import org.threeten.bp.LocalDate

data class WorkScheduleViewState(
    val loading: Boolean,
    val intents: List<GroupedWorkIntents>,
    val localities: List<SelectableItem<NameAndUid>>,
    val groups: List<SelectableItem<NameAndUid>>,
    val locations: List<SelectableItem<NameAndUid>>,
    val visibleDate: LocalDate,
    val onNetwork: Boolean,
    val error: UiError?,
) {
    companion object {
        /**
         * As a companion val this is built once, so its visible date is fixed from now at first
         * access rather than recomputed on each use.
         */
        val Empty = WorkScheduleViewState(
            loading = false,
            intents = emptyList(),
            localities = emptyList(),
            groups = emptyList(),
            locations = emptyList(),
            visibleDate = now.toLocalDate(),
            onNetwork = true,
            error = null
        )
    }
}
