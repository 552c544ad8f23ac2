/*
 * Wraps a single Pulse under the property name pulse.
 */
package co.dorbetor.data.entities.pulse

data class PulseResponse(val pulse: Pulse)
