/*
 * Parses a question type name with an exact, case-sensitive match.
 */
package co.dorbetor.data.entities.screening

fun String.toQuestionType(): QuestionType {
    QuestionType.values().forEach { questionType ->
        if (questionType.name == this) {
            return questionType
        }
    }
    // Unknown or differently cased names, such as "Text", fall back to single.
    return QuestionType.single
}
