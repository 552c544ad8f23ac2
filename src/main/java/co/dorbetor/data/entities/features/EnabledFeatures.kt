/*
 * Holds one on/off flag per feature, each defaulting to false so any omitted flag stays off.
 */
package co.dorbetor.data.entities.features

data class EnabledFeatures(
    val announcements: Boolean = false,
    val reporting: Boolean = false,
    val screening: Boolean = false,
    val reservations: Boolean = false,
    val pulse: Boolean = false,
    val askQuestion: Boolean = false,
    val workIntents: Boolean = false,
)
