/*
 * Holds the pulse screen's immutable state; the defaults give no options, no employers, empty
 * extra info and sending not allowed.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.dorbetor.employer.pulse.models.PulseOption
import co.dorbetor.dorbetor.employer.pulse.models.PulseUiEmployer

data class PulseViewState(
    val options: List<PulseOption> = emptyList(),
    val employers: List<PulseUiEmployer> = emptyList(),
    val extraInfo: String = "",
    val submitAllowed: Boolean = false,
) : ViewState
