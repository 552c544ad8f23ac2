/*
 * Immutable state for the employer selection screen: a refreshing flag, the organizations to list,
 * and an optional error to show.
 */
package co.dorbetor.ui.workintents.employer

import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.ui.compose.common.UiError

data class EmployerSelectViewState(
    val refreshing: Boolean,
    val organizations: List<NameAndUid>,
    val error: UiError?
) {

    companion object {
        /**
         * Not refreshing, no organizations and no error.
         */
        val Empty = EmployerSelectViewState(
            false,
            emptyList(),
            null
        )
    }
}
