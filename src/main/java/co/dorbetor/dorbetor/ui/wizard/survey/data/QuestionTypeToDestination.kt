/*
 * Adds one fragment destination to a navigation graph for a screening question, choosing the
 * fragment class from the question's type. It returns the question paired with the destination id,
 * so callers can map each question to its graph node.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.data

import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import co.dorbetor.dorbetor.ui.wizard.survey.choices.AgreementAcceptanceFragment
import co.dorbetor.dorbetor.ui.wizard.survey.choices.MultipleChoiceFragment
import co.dorbetor.dorbetor.ui.wizard.survey.choices.NumericFragment
import co.dorbetor.dorbetor.ui.wizard.survey.choices.SingleChoiceFragment
import co.dorbetor.dorbetor.ui.wizard.survey.choices.TextFragment
import co.dorbetor.dorbetor.ui.wizard.survey.choices.VideoFragment
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.entities.screening.QuestionType
import co.dorbetor.data.entities.screening.toQuestionType

fun NavGraphBuilder.createNavDestination(
    @IdRes id: Int = ViewCompat.generateViewId(),
    question: QuestionConfiguration
): Pair<QuestionConfiguration, Int> {
    // A type with no matching branch adds no destination, yet its id is still returned in the
    // pair.
    when (question.type.toQuestionType()) {
        QuestionType.single -> fragment<SingleChoiceFragment>(id) { label = "Screening" }
        QuestionType.text -> fragment<TextFragment>(id) { label = "Screening" }
        QuestionType.numeric -> fragment<NumericFragment>(id) { label = "Screening" }
        QuestionType.agreement -> fragment<AgreementAcceptanceFragment>(id) { label = "Screening" }
        QuestionType.video -> fragment<VideoFragment>(id) { label = "Screening" }
        QuestionType.multiple -> fragment<MultipleChoiceFragment>(id) { label = "Screening" }
        else -> Unit
    }
    return Pair(question, id)
}
