package co.dorbetor.dorbetor.employer.pulse.view

import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.dorbetor.employer.pulse.models.PulseOption

/**
 * The view model receives every user action through process(). EmployerToggled carries the new
 * checked value rather than a flip, so a repeated event leaves the same state.
 */
sealed class PulseViewEvent : ViewStateEvent {
    /** User selected one of the pulse options. */
    data class OptionSelected(val option: PulseOption) : PulseViewEvent()
    /** Requests loading of the pulse context. */
    object LoadContext : PulseViewEvent()
    /** User toggled an employer checkbox. */
    data class EmployerToggled(val employerUid: String, val selected: Boolean) : PulseViewEvent()
    /** User changed the "extra info" text. */
    data class ExtraInfoUpdated(val info: String) : PulseViewEvent()
    /** User asked to send the pulse. */
    object SendPulse : PulseViewEvent()
}
