/*
 * Enumerates question kinds; toQuestionType maps unmatched type strings to single.
 */
package co.dorbetor.data.entities.screening

enum class QuestionType {
    single,
    text,
    numeric,
    agreement,
    video,
    multiple
}
