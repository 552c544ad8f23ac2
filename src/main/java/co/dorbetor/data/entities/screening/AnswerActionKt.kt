package co.dorbetor.data.entities.screening

/**
 * Matching is case-sensitive; any unmatched string, including an empty one, yields null.
 */
fun String.toAnswerAction(): AnswerAction? {
    //alternative just to use .valueOf() which would result in app crash for invalid enum value
    AnswerAction.values().forEach { answerAction ->
        if (answerAction.name == this) {
            return answerAction
        }
    }
    return null
}
