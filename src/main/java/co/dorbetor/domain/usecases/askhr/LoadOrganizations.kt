/*
 * Turns the injected employer list into selectable items, keeping only linked employers whose
 * questions are enabled.
 */
package co.dorbetor.domain.usecases.askhr

import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.mappers.EmployerToSelectableItem
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import javax.inject.Named

class LoadOrganizations @Inject constructor(
    @Named("employers") private val employers: EmployerList,
    private val mapper: EmployerToSelectableItem,
) {
    suspend operator fun invoke(): List<SelectableEvidenceItem> {
        // Filtering keeps the linked list's order, and each kept employer maps to exactly one
        // item. If no employer matches, the result is an empty list.
        return employers.linked.filter { it.questionsEnabled }.let { enabledEmployers ->
            if (enabledEmployers.isEmpty()) emptyList() else enabledEmployers.map { mapper.map(it) }
        }
    }
}
