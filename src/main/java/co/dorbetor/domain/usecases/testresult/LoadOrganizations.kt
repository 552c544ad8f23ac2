/*
 * Lists linked employers with test results enabled as selectable items via the injected mapper.
 */
package co.dorbetor.domain.usecases.testresult

import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.mappers.EmployerToSelectableItem
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import javax.inject.Named

class LoadOrganizations
@Inject
constructor(
  @Named("employers") private val employers: EmployerList,
  private val mapper: EmployerToSelectableItem
) {

  suspend operator fun invoke(): List<SelectableEvidenceItem> {
    // Keeps the linked order, and gives an empty list when none qualify.
    return employers.linked.filter { it.testResultsEnabled }.map { mapper.map(it) }
  }
}
