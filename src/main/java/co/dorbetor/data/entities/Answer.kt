/*
 * A question paired with its answer, both held as plain strings.
 */
package co.dorbetor.data.entities

data class Answer(
    val question: String,
    val answer: String
)
