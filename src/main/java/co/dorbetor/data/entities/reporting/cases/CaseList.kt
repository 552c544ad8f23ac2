/*
 * Pairs a list of cases with a private count; these default to an empty list and zero.
 */
package co.dorbetor.data.entities.reporting.cases

data class CaseList(
   private val case_count: Int = 0,
   val cases: List<Case> = emptyList()
)
