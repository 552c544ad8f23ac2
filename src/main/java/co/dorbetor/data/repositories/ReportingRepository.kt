/*
 * Declares sending collated illness reports, the employer list, and suspending retrieval of
 * reporting reasons.
 */
package co.dorbetor.data.repositories

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.entities.reporting.ReportingReason

interface ReportingRepository {

    /**
     * Results arrive through the callback as SendReportState values.
     */
    fun sendReport(report: CollatedIllnessReport, callback: (SendReportState) -> Unit)

    val employers: List<Employer>

    suspend fun getReasons(): List<ReportingReason>
}
