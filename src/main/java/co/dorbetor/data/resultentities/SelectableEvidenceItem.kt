/*
 * A labelled evidence option. Unless told otherwise, new items start unselected with
 * Divergence.none.
 */
package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.vaccinations.Divergence

data class SelectableEvidenceItem(
        val uid: String,
        val label: String,
        val selected: Boolean = false,
        val divergence: Divergence = Divergence.none
)
