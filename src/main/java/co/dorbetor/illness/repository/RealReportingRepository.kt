/*
 * Gathers reporting reasons from the linked employers and submits an illness report to the case
 * service once for each chosen employer account. sendReport checks connectivity and reports
 * progress through the callback. It then starts one createCase request per account in parallel on
 * an IO-backed scope and waits for all of them. Finally it sorts the results into created cases
 * and failing organization names, so callbacks after InProgress arrive on a background thread.
 */
package co.dorbetor.illness.repository

import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.dorbetor.network.config.api.CaseService
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.entities.reporting.IllnessReport
import co.dorbetor.data.entities.reporting.ReportingReason
import co.dorbetor.data.entities.reporting.cases.Case
import co.dorbetor.data.entities.reporting.cases.CaseHolder
import co.dorbetor.data.repositories.ReportingRepository
import co.dorbetor.data.repositories.SendReportState
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads reporting reasons from the linked employers and sends illness reports
 * as one case per selected employer account.
 */
class RealReportingRepository(private val api: CaseService,
                              private val dataStore: DataStoreComponent,
                              private val network: NetworkResolver)
    : ReportingRepository, NetworkRequest, CoroutineScope by CoroutineScope(Dispatchers.IO)
{
    override suspend fun getReasons(): List<ReportingReason> {
        // Reasons shared by several employers appear once, and the first occurrence of each uid
        // wins in employer order.
        return employers.map { it.reportingReasons }.flatten()
            .distinctBy { it.uid }
    }

    /**
     * This is read from storage on every access and is never cached.
     */
    override val employers: List<Employer>
        get() = EmployerStorage.stored(dataStore.processor).linked

    override fun sendReport(report: CollatedIllnessReport, callback: (SendReportState) -> Unit) {
        if (!network.isAvailable()) {
            callback(SendReportState.Offline(report))
            return
        }

        // The profile and employer list are captured before launch, so the coroutine works with
        // values taken at the time of the call.
        val profileUid = dataStore.processor.fetchStringValueForKey("PREF_PROFILE_UID")
        val employers = this.employers
        callback(SendReportState.InProgress)

        launch {
            val illnessReport = IllnessReport(report.onsite.toString(), report.reason, report.details)
            // Every account gets the same report object, and duplicate account ids collapse into
            // one request because they become map keys.
            val reportsByAccount = report.employers.associateWith { illnessReport }
            // Written from parallel requests, so access is synchronized
            val responses = Collections.synchronizedMap(mutableMapOf<String, NetworkResponse<CaseHolder>>())

            coroutineScope {
                reportsByAccount.map { entry ->
                    async {
                        val response = // HTTP request
                            safeApiCall(Dispatchers.IO) {
                                api.createCase(profileUid, entry.key, entry.value)
                            }

                        responses[entry.key] = response // Store result for this case
                    }
                }.awaitAll() // wait for response of each employer case
            }

            val cases = mutableListOf<Case>()
            val failures = mutableListOf<String>()

            responses.forEach { (account, response) ->
                when(response) {
                    is NetworkResponse.Success -> {
                        // A successful response with a null case is added to neither list.
                        response.value.case?.let { cases += it }
                    }
                    else -> {
                        // A failed account with no matching linked employer or no organization
                        // name is left out of failures.
                        employers.find { it.accountUid == account }?.organizationName?.let { failures += it }
                    }
                }
            }

            // Any created case makes the whole send a Success with failures alongside, so three
            // accounts with two created give two cases and one name. With no accounts, no request
            // runs and Failure is reported.
            if (cases.size >= 1) {
                callback(SendReportState.Success(cases, failures))
            } else {
                callback(SendReportState.Failure("Unable to create cases at this time. Please try again later."))
            }
        }
    }
}
