/*
 * Sends one pulse to each employer listed in the collated pulse as parallel network calls, then
 * reports which went through. Each call is started with async inside a coroutineScope, and its
 * NetworkResponse is stored in a map keyed by employer uid. A separate launched coroutine waits
 * for every call, splits the map into successful uids and failed employers' organization names,
 * and resumes the suspended caller with a PulseResult.
 */
package co.dorbetor.dorbetor.employer.pulse.repository

import co.dorbetor.dorbetor.network.config.api.PulseService
import co.dorbetor.data.entities.pulse.CollatedPulse
import co.dorbetor.data.entities.pulse.PulseResponse
import co.dorbetor.data.entities.pulse.PulseSubmission
import co.dorbetor.data.entities.pulse.PulseSubmissionRequest
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RealPulseRepository(
    private val api: PulseService,
    private val processor: DataProcessor
) : PulseRepository, NetworkRequest, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    override suspend fun submitPulse(pulse: CollatedPulse): PulseResult = coroutineScope {
        suspendCancellableCoroutine { cont ->
            val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")
            // The linked employers are used only to turn a failed uid into an organization name.
            val employers = EmployerStorage.stored(processor).linked
            // Every employer gets the same submission, and a null pulseId is sent as -1.
            val submission = PulseSubmission(pulse.pulseId ?: -1, pulse.comments)
            // associate keys by uid, so an employer listed twice gets only one request.
            val submissions = pulse.employers.associate { employerUid ->
                employerUid to submission
            }
            val results = mutableMapOf<String, NetworkResponse<PulseResponse>>()
            val tasks = submissions.map { (employerUid, submission) ->
                async {
                    safeApiCall(Dispatchers.IO) {
                        api.submitPulse(profileUid, employerUid, PulseSubmissionRequest(submission))
                    }.also { results[employerUid] = it }
                }
            }

            // Resumes once every submission has finished: successful employer ids and names of failed employers.
            launch {
                tasks.awaitAll()
                val submittedUids = ArrayList<String>()
                val failedEmployerNames = ArrayList<String>()
                // mutableMapOf keeps insertion order, so both lists follow the order in which the
                // calls finished.
                for ((employerUid, response) in results) {
                    if (response is NetworkResponse.Success) {
                        submittedUids.add(employerUid)
                        continue
                    }
                    val name = employers.firstOrNull { employer -> employer.accountUid == employerUid }
                        ?.organizationName
                    // A failed uid with no matching linked employer appears in neither list.
                    if (name != null) {
                        failedEmployerNames.add(name)
                    }
                }

                cont.resume(PulseResult(submittedUids, failedEmployerNames))
            }
        }
    }
}
