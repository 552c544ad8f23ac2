/*
 * Builds a SelectableEvidenceItem from an AvailableVaccine, using the vaccine uid as the id and
 * its name as the label.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.Divergence
import co.dorbetor.data.resultentities.SelectableEvidenceItem

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AvailableVaccineToSelectableItem @Inject constructor()
    : Mapper<AvailableVaccine, SelectableEvidenceItem> {

  /**
   * A null divergence falls back to Divergence.none, so the item never receives null there.
   */
  override suspend fun map(from: AvailableVaccine): SelectableEvidenceItem =
      SelectableEvidenceItem(
          uid = from.uid,
          label = from.name,
          divergence = from.divergence ?: Divergence.none
      )
}
