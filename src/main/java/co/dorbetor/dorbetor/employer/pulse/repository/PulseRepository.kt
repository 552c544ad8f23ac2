/*
 * Contract for sending a collated pulse and suspending until its result arrives.
 */
package co.dorbetor.dorbetor.employer.pulse.repository

import co.dorbetor.data.entities.pulse.CollatedPulse

interface PulseRepository {

    suspend fun submitPulse(pulse: CollatedPulse): PulseResult

}
