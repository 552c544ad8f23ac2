package co.dorbetor.data.mappers

import co.dorbetor.data.entities.vaccinations.VaccineType
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VaccineTypeToBoosterSelection @Inject constructor() : Mapper<VaccineType, SelectableEvidenceItem> {
    /**
     * The uid ends in "__booster"; the dose step tells the booster item from the dose items by it.
     */
    override suspend fun map(from: VaccineType): SelectableEvidenceItem = with(from) {
        SelectableEvidenceItem(uid = "${uid}__booster", label = "Booster", divergence = divergence)
    }
}
