/*
 * Wraps one PulseSubmission under the property name pulse.
 */
package co.dorbetor.data.entities.pulse

data class PulseSubmissionRequest(val pulse: PulseSubmission)
