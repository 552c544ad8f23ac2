/*
 * Offers the linked employers that have vaccinations enabled as selectable items, one per
 * employer, in their stored order.
 */
package co.dorbetor.domain.usecases.vaccines

import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.mappers.EmployerToSelectableItem
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import javax.inject.Named

class LoadOrganizations @Inject constructor(@Named("employers") private val employers: EmployerList,
    private val mapper: EmployerToSelectableItem
) {

    /**
     * When no linked employer has vaccinations enabled, takeIf yields null and the function
     * returns emptyList() instead of mapping anything.
     */
    suspend operator fun invoke(): List<SelectableEvidenceItem> =
        employers.linked.filter { it.vaccinationsEnabled }.takeIf { it.isNotEmpty() }
            ?.let { orgs ->
                mutableListOf<SelectableEvidenceItem>().apply {
                    orgs.forEach {
                        add(mapper.map(it))
                    }
                }
            } ?: emptyList()
}
