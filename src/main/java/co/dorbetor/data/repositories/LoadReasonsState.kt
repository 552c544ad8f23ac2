/*
 * Models loading reporting reasons as in progress, succeeded with a reasons list, or failed with
 * message and code.
 */
package co.dorbetor.data.repositories

import co.dorbetor.data.entities.reporting.ReportingReason

sealed class LoadReasonsState {
    object InProgress : LoadReasonsState()
    data class Success(val reasons: List<ReportingReason>) : LoadReasonsState()
    data class Failure(val message: String, val code: Int): LoadReasonsState()
}
