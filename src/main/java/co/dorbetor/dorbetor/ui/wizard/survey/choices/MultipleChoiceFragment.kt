/*
 * Builds a multiple-choice question screen. loadAnswers adds one checkbox per answer configuration
 * to the checkboxes ConstraintLayout and registers each one in the choices_refs Group. It then
 * wires the confirm button and lays the boxes out as a vertical chain. Check changes keep the
 * confirm button enabled only while at least one box is checked. A click joins the checked labels
 * into the first configuration's value and passes the result to viewModel.answer. Every lookup
 * force-unwraps view, so the view must exist before loadAnswers runs.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import com.dorbetor.dorbetor.ui.chainViewsVertically
import com.dorbetor.dorbetor.ui.views
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

class MultipleChoiceFragment : BaseQuestionFragment() {
    override val layoutResId = R.layout.fragment_question_multiple_choice
    override val question get() = view?.findViewById<MaterialTextView>(R.id.txtQuestion)!!
    override val hint get() = view?.findViewById<MaterialTextView>(R.id.txtHint)!!

    override fun loadAnswers(answers: List<AnswerConfiguration>) {
        // Every choice must be created first, because listenToCheckedChanges only attaches
        // listeners to checkboxes already referenced by the group.
        answers.forEach(::createChoice)
        val checkboxGroup = view?.findViewById<Group>(R.id.choices_refs)!!
        checkboxGroup.listenToCheckedChanges { checkboxes ->
            view?.findViewById<MaterialButton>(R.id.confirm)!!.isEnabled = checkboxes.isNotEmpty()
        }
        view?.findViewById<MaterialButton>(R.id.confirm)!!.text = getString(fallbackButtonLabelRes)
        view?.findViewById<MaterialButton>(R.id.confirm)!!.setOnClickListener {
            val checkboxGroup = view?.findViewById<Group>(R.id.choices_refs)!!
            val values = checkboxGroup.getSelectedCheckboxes().joinToString(",") { it.text }
            // Needs a non-empty answers list; if "Cough" and "Fever" are checked, the copy sent
            // carries value "Cough,Fever", ordered by the group's referenced ids.
            viewModel.answer(answers.first().copy(value = values)) { result, valueChanged ->
                handleAnswerResult(result, valueChanged)
            }
        }
        chainOptions()
    }

    private fun createChoice(option: AnswerConfiguration) {
        val checkbox = MaterialCheckBox(requireContext())
        // A generated id lets the Group and the ConstraintSet refer to this dynamically created
        // view.
        checkbox.id = ViewCompat.generateViewId()
        checkbox.text = option.value
        checkbox.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        checkbox.background = null
        view?.findViewById<ConstraintLayout>(R.id.checkboxes)!!.addView(checkbox)
        // The id array is rebuilt with the new id appended and assigned back to referencedIds,
        // rather than edited in place.
        view?.findViewById<Group>(R.id.choices_refs)!!.referencedIds =
            view?.findViewById<Group>(R.id.choices_refs)!!.referencedIds.toMutableList()
                .apply { add(checkbox.id) }.toIntArray()
    }

    private fun chainOptions() {
        val checkboxGroup = view?.findViewById<Group>(R.id.choices_refs)!!
        // Move the first referenced id to the end of the group
        checkboxGroup.referencedIds = checkboxGroup.referencedIds
            .toMutableList()
            .apply {
                // For example, ids [a, b, c] become [b, c, a]; removeFirst throws if the group
                // references no ids.
                removeFirst().let(::add)
            }.toIntArray()
        val horizontalMargin =
            resources.getDimension(R.dimen.paddingHorizontalForms).toInt()
        val verticalMargin =
            resources.getDimension(R.dimen.paddingVerticalForms).toInt()
        // Margins go into the layout params before the ConstraintSet clone below, which copies
        // each child's current params.
        val references = checkboxGroup.views.onEach { checkbox ->
            val params = checkbox.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = verticalMargin
            params.bottomMargin = verticalMargin
            checkbox.layoutParams = params
        }
        ConstraintSet().apply {
            clone(view?.findViewById<ConstraintLayout>(R.id.checkboxes))
            // Each view is centred between the parent's left and right edges with horizontalMargin
            // on both sides and bias 0.5, and applyTo runs in the onChainCreated callback.
            chainViewsVertically(
                references,
                layoutHorizontally = { constraints, view ->
                    constraints.centerHorizontally(
                        view.id,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT,
                        horizontalMargin,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT,
                        horizontalMargin,
                        0.5f
                    )
                },
                onChainCreated = {
                    applyTo(view?.findViewById<ConstraintLayout>(R.id.checkboxes))
                }
            )
        }
    }
}
