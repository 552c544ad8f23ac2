/*
 * Carries the feeling as an Int, unlike Pulse's String, plus nullable comments.
 */
package co.dorbetor.data.entities.pulse

data class PulseSubmission(val feeling: Int, val comments: String?)
