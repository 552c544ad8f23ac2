/*
 * Stateless reducer that empties the cases list and leaves every other view-state field unchanged.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState

internal object ClearCases : (CaseManagementViewState) -> CaseManagementViewState {

    override fun invoke(it: CaseManagementViewState) =
            it.copy(cases = emptyList())
}
