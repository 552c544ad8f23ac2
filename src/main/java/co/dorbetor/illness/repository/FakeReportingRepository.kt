/*
 * Serves reporting data without the network. Employers are loaded once from a bundled JSON
 * resource, and both reasons and report results are built from them after fixed delays. getReasons
 * and sendReport both read employers, which the init block fills in. sendReport runs on the
 * class's own main-dispatcher scope and reports back only through its callback.
 */
package co.dorbetor.illness.repository

import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.extensions.now
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.entities.reporting.ReportingReason
import co.dorbetor.data.entities.reporting.cases.Case
import co.dorbetor.data.entities.reporting.cases.CaseStatus
import co.dorbetor.data.entities.reporting.cases.DiagnosisMethod
import co.dorbetor.data.entities.reporting.cases.ProgressStatus
import co.dorbetor.data.repositories.ReportingRepository
import co.dorbetor.data.repositories.SendReportState
import co.dorbetor.illness.R

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FakeReportingRepository(
    resources: ResourceHelper
): ReportingRepository, CoroutineScope by CoroutineScope(Dispatchers.Main) {

    override val employers: List<Employer>

    init {
        // If Gson returns null for the resource text, employers becomes an empty list and
        // construction does not fail.
        val json = resources.getRawResource(R.raw.employers)
        // Entries that cannot be mapped to an Employer are skipped
        employers = gson.fromJson<ArrayList<Map<String, Any>>>(
            json,
            EmployerListToken().type
        )?.mapNotNull {
            runCatching { it.mapToObject(Employer::class.java) }.getOrNull()
        } ?: emptyList()
    }

    override suspend fun getReasons(): List<ReportingReason> {
        // coroutineScope waits for its launched child, so this suspends for about one second
        // before reasons are built.
        coroutineScope {
            launch { delay(1000) }
        }
        // Reasons from all employers are merged, and for a repeated uid only the first one found
        // is kept: employers with reason uids a,b and b,c give a,b,c.
        return employers.map {
            it.reportingReasons
        }.flatten().distinctBy { it.uid }
    }

    override fun sendReport(
        report: CollatedIllnessReport,
        callback: (SendReportState) -> Unit
    ) {
        // Runs on Dispatchers.Main, so sendReport returns at once and both callbacks are invoked
        // on that dispatcher.
        launch {
            callback(SendReportState.InProgress)
            delay(2000)
            // Produces one Case per report.employers entry, in the same order. A repeated uid
            // gives repeated cases, and an empty list still ends in Success with no cases.
            val cases = report.employers.map {
                val employer = employers.firstOrNull { employer ->
                    employer.organizationUid == it
                }
                // A uid that matches no employer falls back to a default organization name and the
                // employee account type.
                Case(
                    uid = UUID.randomUUID().toString(),
                    organizationName = employer?.organizationName ?: "Acme Widgets",
                    status = CaseStatus.active,
                    progress = ProgressStatus.observing,
                    diagnosisMethod = DiagnosisMethod.self_reported,
                    personUid = it,
                    personType = employer?.accountType ?: "employee",
                    createdAt = now,
                    updatedAt = now,
                    messages = 0
                )
            }
            callback(SendReportState.Success(cases))
        }
    }
}
