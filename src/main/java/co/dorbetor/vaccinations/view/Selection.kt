/*
 * Defines a vaccine step that holds a question number and its selectable evidence options.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.data.resultentities.SelectableEvidenceItem

data class Selection(
        val question: Int,
        val options: List<SelectableEvidenceItem>
): VaccineStep()
