/*
 * Employer identity with a selection flag that defaults to unselected.
 */
package co.dorbetor.dorbetor.employer.pulse.models

data class PulseUiEmployer(val uid: String, val name: String, val selected: Boolean = false)
