/*
 * Builds the selectable dose choices for one vaccine and brand. It looks up the vaccine type, maps
 * each numbered dose, then appends a booster entry when the type has one.
 */
package co.dorbetor.domain.usecases.vaccines

import co.dorbetor.data.mappers.VaccineTypeToBoosterSelection
import co.dorbetor.data.mappers.VaccineTypeToDosesSelection
import co.dorbetor.data.repositories.vaccines.VaccineRepository
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject

class LoadDoses @Inject constructor(
    private val repository: VaccineRepository,
    private val doseMapper: VaccineTypeToDosesSelection,
    private val boosterMapper: VaccineTypeToBoosterSelection
) {

    /**
     * If the repository finds no type for this vaccine and brand, the result is an empty list
     * rather than null.
     */
    suspend operator fun invoke(
        vax: String,
        brand: String
    ): List<SelectableEvidenceItem> =
        repository.loadTypeOfVaccine(vax, brand)
            ?.let { vaccine ->
                mutableListOf<SelectableEvidenceItem>().apply {
                    (1..vaccine.doses).forEach {
                        // Doses are numbered from 1. With doses = 2 this adds items for 1 and 2,
                        // and a doses value of 0 or less adds none.
                        add(doseMapper.map(it, vaccine))
                    }
                    if (vaccine.booster) {
                        // The booster always comes after the doses, so two doses plus a booster
                        // give three items in that order.
                        add(boosterMapper.map(vaccine))
                    }
                }.toList()
            } ?: emptyList()
}
