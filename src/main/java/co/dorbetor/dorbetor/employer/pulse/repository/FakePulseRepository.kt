/*
 * Stands in for a networked pulse repository. submitPulse waits half a second, then pairs each
 * employer in the collated pulse with one shared submission. It resumes with a result holding a
 * single freshly generated id, so the failures list is always empty.
 */
package co.dorbetor.dorbetor.employer.pulse.repository

import co.dorbetor.data.entities.pulse.CollatedPulse
import co.dorbetor.data.entities.pulse.PulseSubmission
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class FakePulseRepository : PulseRepository, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    override suspend fun submitPulse(pulse: CollatedPulse): PulseResult {
        return coroutineScope {
            // The launch below binds to the coroutineScope receiver, so it runs as a child that
            // coroutineScope waits for and that is cancelled along with the caller.
            suspendCancellableCoroutine { continuation ->
                launch {
                    /* simulate network call */
                    delay(500)

                    val result = mutableMapOf<String, PulseSubmission>()
                    val pulseId = pulse.pulseId
                    // A null pulseId is stored as -1.
                    val submission = PulseSubmission(pulseId ?: -1, pulse.comments)
                    // simulate API call
                    pulse.employers.forEach {
                        result[it] = submission
                    }
                    continuation.resume(
                        PulseResult(
                            listOf(
                                UUID.randomUUID().toString()
                            )
                        )
                    )
                }
            }
        }

    }
}
