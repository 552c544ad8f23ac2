/*
 * Turns the vaccine found by its identifier into one selectable item per listed type, in list
 * order, using the mapper for each. An unknown vaccine gives an empty list.
 */
package co.dorbetor.domain.usecases.vaccines

import co.dorbetor.data.mappers.VaccineTypeToManufacturer
import co.dorbetor.data.repositories.vaccines.VaccineRepository
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import javax.inject.Inject

class LoadManufacturer @Inject constructor(
    private val repository: VaccineRepository,
    private val mapper: VaccineTypeToManufacturer
) {

    suspend operator fun invoke(
        vax: String
    ): List<SelectableEvidenceItem> =
        repository.loadVaccine(vax)
            ?.let { vaccine ->
                mutableListOf<SelectableEvidenceItem>().apply {
                    // A vaccine with no types also yields an empty list.
                    vaccine.types.forEach {
                        add(mapper.map(it))
                    }
                }
            } ?: emptyList()
}
