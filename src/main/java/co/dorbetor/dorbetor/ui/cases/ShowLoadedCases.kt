/*
 * Reducer that replaces the cases in the view state with UiCase models built from a successful
 * Lce. For each Case it copies uid, personUid, status, progress and organizationName, and maps
 * updatedAt to lastUpdated.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.models.UiCase
import co.dorbetor.data.entities.reporting.cases.Case

internal class ShowLoadedCases(
        private val lce: Lce<List<Case>>
) : (CaseManagementViewState) -> CaseManagementViewState {

    override fun invoke(it: CaseManagementViewState) =
            it.copy(
                    cases = (lce as Lce.Success<List<Case>>).data.map { case ->
                        UiCase(
                                uid = case.uid,
                                personUid = case.personUid,
                                status = case.status,
                                progress = case.progress,
                                organizationName = case.organizationName,
                                lastUpdated = case.updatedAt)
                    }
            )
}
