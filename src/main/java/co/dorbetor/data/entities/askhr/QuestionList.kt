/*
 * Wraps the question list in a var, so it can be reassigned.
 */
package co.dorbetor.data.entities.askhr

data class QuestionList(
    var questions: List<Question>
)
