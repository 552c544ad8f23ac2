/*
 * Maps a vaccine type to a selectable manufacturer entry, copying its uid, using its name as the
 * label, and keeping its divergence.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.vaccinations.VaccineType
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VaccineTypeToManufacturer @Inject constructor() : Mapper<VaccineType, SelectableEvidenceItem> {
    override suspend fun map(from: VaccineType): SelectableEvidenceItem =
        SelectableEvidenceItem(uid = from.uid, label = from.name, divergence = from.divergence)
}
