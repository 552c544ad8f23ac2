/*
 * Reducer that sets instructionsExpanded to the negation of the given flag; for example, passing
 * expanded = true stores false.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState

internal class ToggleExpanded(private val expanded: Boolean)
    : (CaseManagementViewState) -> CaseManagementViewState {

    override fun invoke(it: CaseManagementViewState) =
            it.copy(instructionsExpanded = expanded.not())
}
