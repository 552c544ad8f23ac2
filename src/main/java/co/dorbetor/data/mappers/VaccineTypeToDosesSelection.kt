/*
 * Maps a vaccine type and a dose index to a selectable entry whose label comes from the index.
 */
package co.dorbetor.data.mappers

import co.dorbetor.base.extensions.toName
import co.dorbetor.data.entities.vaccinations.VaccineType
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VaccineTypeToDosesSelection @Inject constructor() : IndexedMapper<VaccineType, SelectableEvidenceItem> {
    override suspend fun map(index: Int, from: VaccineType): SelectableEvidenceItem = with(from) {
        // The index suffix keeps each dose's id distinct, e.g. uid "abc" at index 2 gives
        // "abc__2".
        SelectableEvidenceItem(uid = "${uid}__$index", label = index.toName(), divergence = divergence)
    }
}
