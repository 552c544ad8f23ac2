/*
 * Builds a free-text question screen that uses only the first answer configuration. A text watcher
 * enables the confirm button only while the entry holds text. Confirming sends a copy of that
 * configuration whose value is the typed text.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

class TextFragment : BaseQuestionFragment() {

  override val layoutResId: Int
    get() = R.layout.fragment_question_text

  private val questionView get() = view?.findViewById<MaterialTextView>(R.id.txtQuestion)
  override val question: TextView
    get() = questionView!!

  private val hintView get() = view?.findViewById<MaterialTextView>(R.id.txtHint)
  override val hint: TextView
    get() = hintView!!

  override fun loadAnswers(answers: List<AnswerConfiguration>) {
    // first() throws if answers is empty; any configurations after the first are ignored.
    val option = answers.first()
    (view?.findViewById<View>(R.id.entry)!! as TextView).addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

          // The button's starting enabled state is not set here, so the toggle first takes effect
          // after the first edit.
          override fun afterTextChanged(s: Editable?) {
            view?.findViewById<MaterialButton>(R.id.confirm)!!.isEnabled =
                !(s.isNullOrEmpty())
          }
        },
    )

    view?.findViewById<MaterialButton>(R.id.confirm)!!.apply {
      // The configured value serves only as the button label, and an empty value falls back to
      // fallbackButtonLabelRes.
      text = option.value.ifEmpty { getString(fallbackButtonLabelRes) }
    }

    view?.findViewById<MaterialButton>(R.id.confirm)!!.setOnClickListener {
      // copy keeps every other field of the configuration and replaces only value with the entry's
      // current text, which is read at click time.
      viewModel.answer(
          option.copy(
              value = view?.findViewById<TextInputEditText>(R.id.entry)!!.text.toString(),
          ),
      ) { answer, isLast ->
        handleAnswerResult(answer, isLast)
      }
    }
  }
}
