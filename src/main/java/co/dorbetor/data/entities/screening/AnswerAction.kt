/*
 * Enumerates answer actions, matched case-sensitively by name against AnswerConfiguration.action
 * strings.
 */
package co.dorbetor.data.entities.screening

enum class AnswerAction {
    pass,
    next_question,
    instruction,
    fail_exposure,
    fail_symptomatic,
    fail_travel,
    onsite_screening_required,
}
