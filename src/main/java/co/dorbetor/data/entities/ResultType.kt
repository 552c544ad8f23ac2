/*
 * Lists result outcomes; toResultType matches these lowercase constant names case-sensitively.
 */
package co.dorbetor.data.entities

enum class ResultType {
    pass,
    onsite_screening_required,
    checkin,
    instruction,
    fail_exposure,
    fail_symptomatic,
    fail_travel,
    expired
}
