/*
 * Distinguishes working from not-working types with two constants.
 */
package co.dorbetor.data.entities.intents

enum class IntentCategoryType {
    Working,
    Not_Working
}
