/*
 * Models sending an illness report as in progress, succeeded with cases, failed, or offline
 * carrying the report.
 */
package co.dorbetor.data.repositories

import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.entities.reporting.cases.Case

sealed class SendReportState {
    object InProgress : SendReportState()
    data class Success(val cases: List<Case>, val failures: List<String> = listOf()) : SendReportState()
    /**
     * code defaults to -1 when omitted.
     */
    data class Failure(val message: String, val code: Int = -1): SendReportState()
    data class Offline(val report: CollatedIllnessReport): SendReportState()
}
