/*
 * Submission ids and failure entries, both defaulting to empty lists.
 */
package co.dorbetor.dorbetor.employer.pulse.repository

data class PulseResult(val submissions: List<String> = emptyList(), val failures: List<String> = emptyList())
