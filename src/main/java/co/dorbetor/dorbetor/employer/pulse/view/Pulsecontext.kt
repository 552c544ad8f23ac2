/*
 * Builds a full-width checkbox for one pulse employer inside PulseContextFragment, tags it with
 * the employer uid, and reports each check change to the view model as an EmployerToggled event.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.dorbetor.dorbetor.employer.pulse.models.PulseUiEmployer
import co.dorbetor.dorbetor.style.R
import com.google.android.material.checkbox.MaterialCheckBox

fun PulseContextFragment.targetToCheckbox(target: PulseUiEmployer): MaterialCheckBox =
    MaterialCheckBox(requireContext()).apply {
        // getDimension returns pixels as a float; toInt truncates it, and the same value sets both
        // the top and bottom margins.
        val padding = requireContext().resources.getDimension(R.dimen.paddingVerticalForms).toInt()
        text = target.name
        tag = target.uid
        background = ContextCompat.getDrawable(context, R.drawable.shape_radio_selection)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).also { params ->
            params.topMargin = padding
            params.bottomMargin = padding
        }
        // Each change sends the uid with the new checked state, so checking and then unchecking
        // emits two events.
        setOnCheckedChangeListener { _, isChecked ->
            viewModel.process(PulseViewEvent.EmployerToggled(target.uid, isChecked))
        }
    }
