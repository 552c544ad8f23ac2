/*
 * Process-wide mutable holder for a list of cases and the currently active case.
 */
package data.repository.cases

import co.dorbetor.data.entities.reporting.cases.Case

object CaseDataStore {
    val cases = mutableListOf<Case>()
    var activeCase: Case? = null
}
