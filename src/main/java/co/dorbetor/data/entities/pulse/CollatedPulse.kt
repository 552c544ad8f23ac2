/*
 * Groups one pulse label with employer names and comments; the id may be null.
 */
package co.dorbetor.data.entities.pulse

data class CollatedPulse(
    val pulseId: Int?,
    val pulseLabel: String,
    val employers: List<String>,
    val comments: String
)
