/*
 * Flow collector that turns each emitted Lce of cases into view effects and state. Progress is
 * shown while loading and hidden on success or failure. On success, the loaded cases are also
 * written into state through ShowLoadedCases.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.data.entities.reporting.cases.Case

import kotlinx.coroutines.flow.FlowCollector

class RefreshCasesCollector(private val viewModel: CasesViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Because of type erasure, the cast checks only for Lce, not for the list's element type;
        // a null or non-Lce value throws.
        when (value as Lce<List<Case>>) {
            is Lce.Success -> {
                // Progress is hidden before the state is updated with the cases.
                viewModel.emitEffect(CaseManagementViewEffect.HideProgress)
                viewModel.setState(ShowLoadedCases(value))
            }

            is Lce.Failure -> viewModel.emitEffect(CaseManagementViewEffect.HideProgress)
            Lce.InProgress -> viewModel.emitEffect(CaseManagementViewEffect.ShowProgress)
        }
    }
}
