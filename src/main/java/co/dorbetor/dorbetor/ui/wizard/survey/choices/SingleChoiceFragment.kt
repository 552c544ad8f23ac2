/*
 * Builds the single-choice question screen, with one button per answer option added inside the
 * buttons ConstraintLayout. loadAnswers creates each button through createButton, which also
 * appends the new id to the button_refs Group. It then calls chainButtons once, after every button
 * exists, to reorder that Group's ids, set vertical margins and chain the buttons vertically.
 * Pressing a button sends its option to the view model, and the result goes to handleAnswerResult.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import com.dorbetor.dorbetor.ui.chainViewsVertically
import com.dorbetor.dorbetor.ui.views
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class SingleChoiceFragment : BaseQuestionFragment() {

  override val layoutResId: Int
    get() = R.layout.fragment_question_single_choice

  private val questionView get() = view?.findViewById<MaterialTextView>(R.id.txtQuestion)
  override val question: TextView
    get() = questionView!!

  private val hintView get() = view?.findViewById<MaterialTextView>(R.id.txtHint)
  override val hint: TextView
    get() = hintView!!

  override fun loadAnswers(answers: List<AnswerConfiguration>) {
    // Each option gets its own button, whose click listener captures that option, so a press
    // always answers with the matching configuration.
    answers.forEach { option ->
      createButton(option) { button ->
        button.setOnClickListener {
          // The view model reports back with the resulting configuration and whether this was the
          // last question, and both go straight to handleAnswerResult.
          viewModel.answer(option) { answerConfiguration, isLast ->
            handleAnswerResult(answerConfiguration, isLast)
          }
        }
      }
    }
    // Chaining runs only after the loop has registered every button, because it reads the Group's
    // complete id list.
    chainButtons()
  }

  private fun createButton(option: AnswerConfiguration, callback: (Button) -> Unit) {
    val inflater = LayoutInflater.from(requireContext())
    val button =
      inflater.inflate(R.layout.single_choice_button, null, false) as MaterialButton
    // A generated id is needed because the Group and the ConstraintSet both refer to views by id.
    button.id = ViewCompat.generateViewId()
    button.text = option.value
    button.gravity = Gravity.CENTER
    // MATCH_CONSTRAINT gives the width from the left and right constraints set later in
    // chainButtons.
    button.layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT,
    )
    view?.findViewById<ConstraintLayout>(R.id.buttons)!!.addView(button)

    view?.findViewById<Group>(R.id.button_refs)!!.let {
      // referencedIds is copied, extended and then assigned back as a new array so the Group takes
      // in the added id.
      val referencedIds = it.referencedIds.toMutableList()
      referencedIds.add(button.id)
      view?.findViewById<Group>(R.id.button_refs)!!.referencedIds = referencedIds.toIntArray()
    }
    callback.invoke(button)
  }

  private fun chainButtons() {
    // Move the first referenced id to the end of the group
    view?.findViewById<Group>(R.id.button_refs)!!.let {
      val referencedIds = it.referencedIds.toMutableList()
      // first() requires at least one referenced id and throws on an empty Group; for example, ids
      // [a, b, c] become [b, c, a].
      val firstId = referencedIds.first()
      referencedIds.removeAt(0)
      referencedIds.add(firstId)

      view?.findViewById<Group>(R.id.button_refs)!!.referencedIds = referencedIds.toIntArray()
    }

    val paddingHorizontal = resources.getDimension(R.dimen.paddingHorizontalForms).toInt()
    val paddingVertical = resources.getDimension(R.dimen.paddingVerticalForms).toInt()
    val views = view?.findViewById<Group>(R.id.button_refs)!!.views

    // Only the top and bottom margins change here, and the params are assigned back so each view
    // picks up the new values.
    views.forEach {
      (it.layoutParams as ConstraintLayout.LayoutParams).apply {
        topMargin = paddingVertical
        bottomMargin = paddingVertical
      }.let { layoutParams -> it.layoutParams = layoutParams }
    }

    // The ConstraintSet starts as a copy of the container's current constraints, and the trailing
    // lambda applies the chained result back to that same container.
    ConstraintSet().also { it.clone(view?.findViewById<ConstraintLayout>(R.id.buttons)!!) }
      .also {
        it.chainViewsVertically(
            views,
            layoutHorizontally = { constraints, view ->
              constraints.centerHorizontally(
                  view.id,
                  ConstraintSet.PARENT_ID,
                  ConstraintSet.LEFT,
                  paddingHorizontal,
                  ConstraintSet.PARENT_ID,
                  ConstraintSet.RIGHT,
                  paddingHorizontal,
                  0.5f,
              )
            },
        ) { applyTo(view?.findViewById<ConstraintLayout>(R.id.buttons)!!) }
      }
  }
}
