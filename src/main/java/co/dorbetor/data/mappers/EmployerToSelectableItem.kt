/*
 * Turns an Employer into a SelectableEvidenceItem identified by the organization uid and labelled
 * with the organization name.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.resultentities.SelectableEvidenceItem

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmployerToSelectableItem @Inject constructor()
    : Mapper<Employer, SelectableEvidenceItem> {

  /**
   * No divergence argument is passed here, unlike the vaccine mapper.
   */
  override suspend fun map(from: Employer): SelectableEvidenceItem =
      SelectableEvidenceItem(
          uid = from.organizationUid,
          label = from.organizationName
      )
}
