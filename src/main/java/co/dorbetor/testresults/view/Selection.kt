package co.dorbetor.testresults.view

import co.dorbetor.data.resultentities.SelectableEvidenceItem

/* Wrapper class for passing the current question we are asking user for input.
 */
data class Selection(val question: Int, val options: List<SelectableEvidenceItem>) : TestResultStep()
