/*
 * Shows an agreement question whose single confirm button records acceptance. The base class fills
 * in the prompt and hint and then calls handleExtraConfiguration, which adds the agreement text.
 * Only after that does loadAnswers wire the button.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.widget.Button
import android.widget.TextView

import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration

class AgreementAcceptanceFragment : BaseQuestionFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_question_agreement

    override val question: TextView
        get() = requireView().findViewById(R.id.txtQuestion)

    override val hint: TextView
        get() = requireView().findViewById(R.id.txtHint)

    override val fallbackButtonLabelRes: Int
        get() = R.string.btnAcceptTerms

    override fun handleExtraConfiguration(data: QuestionConfiguration) {
        super.handleExtraConfiguration(data)
        requireView().findViewById<TextView>(R.id.agreement_copy).text = data.agreementText
    }

    /**
     * Only the first answer is used; an empty list makes first() throw NoSuchElementException.
     */
    override fun loadAnswers(answers: List<AnswerConfiguration>) {
        val configuration = answers.first()
        val confirm = requireView().findViewById<Button>(R.id.confirm)
        // A blank configured value falls back to the accept-terms string resource.
        confirm.text = if (configuration.value.isEmpty())
            getString(fallbackButtonLabelRes)
        else configuration.value
        confirm.setOnClickListener {
            // Submits a copy of the configured answer with only its value replaced. The answer and
            // flag from the callback then go to handleAnswerResult for navigation.
            viewModel.answer(configuration.copy(value = "Agreed")) { result, valueChanged ->
                handleAnswerResult(result, valueChanged)
            }
        }
    }
}
