/*
 * Carries the seen and completed timestamps as plain strings, named by their snake_case keys.
 */
package co.dorbetor.data.entities.reporting.cases

data class CaseUpdate (
   val seen_at: String,
   val completed_at: String
)
