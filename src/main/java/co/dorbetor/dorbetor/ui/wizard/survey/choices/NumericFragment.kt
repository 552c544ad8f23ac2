/*
 * Numeric question screen built from the first answer configuration. The entry field's text
 * changes keep the confirm button enabled only while the field is non-empty. The button is
 * labelled with the configuration's value, or with the fallback string when that value is empty. A
 * click sends a copy of the configuration, carrying the entry's current text, to viewModel.answer.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

class NumericFragment : BaseQuestionFragment() {
    override val layoutResId = R.layout.fragment_question_numeric
    override val question get() = view?.findViewById<MaterialTextView>(R.id.txtQuestion)!!
    override val hint get() = view?.findViewById<MaterialTextView>(R.id.txtHint)!!

    override fun loadAnswers(answers: List<AnswerConfiguration>) {
        // first() requires at least one configuration and throws on an empty list.
        val option = answers.first()
        view?.findViewById<TextView>(R.id.entry)!!
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Only this callback acts: typing "4" enables confirm and deleting it disables it
                // again, and the text is never parsed here.
                override fun afterTextChanged(s: Editable?) {
                    view?.findViewById<MaterialButton>(R.id.confirm)!!
                        .isEnabled = s != null && s.isNotEmpty()
                }
            })
        view?.findViewById<MaterialButton>(R.id.confirm)!!
            .text = if (option.value.isNotEmpty()) option.value else getString(fallbackButtonLabelRes)
        view?.findViewById<MaterialButton>(R.id.confirm)!!
            .setOnClickListener {
                // The text is sent exactly as typed, so "12" becomes value "12" with no numeric
                // check in this method.
                viewModel.answer(
                    option.copy(value = view?.findViewById<TextInputEditText>(R.id.entry)!!.text.toString())
                ) { result, valueChanged ->
                    handleAnswerResult(result, valueChanged)
                }
            }
    }
}
