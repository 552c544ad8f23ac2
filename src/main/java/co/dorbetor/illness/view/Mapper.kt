/*
 * Builds form controls from UI models: reasons become radio buttons and employers become
 * checkboxes. Each is full width, has vertical margins from one dimension resource and carries the
 * model's uid as its tag. Check changes go back to the caller keyed by uid.
 */
package co.dorbetor.illness.view

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import co.dorbetor.illness.R
import co.dorbetor.illness.data.ReportingUiEmployer
import co.dorbetor.illness.data.ReportingUiReason

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton

fun ReportingUiReason.toRadioButton(context: Context, onChecked: (String) -> Unit): MaterialRadioButton {

	val radioButton = MaterialRadioButton(context)
	// getDimension gives pixels as a float, and toInt truncates it, so 12.75 becomes 12.
	val margin = context.resources.getDimension(R.dimen.paddingVerticalForms).toInt()

	radioButton.apply {
		text = label
		tag = uid
		isChecked = this@toRadioButton.selected
		// Params must be set first, since updateLayoutParams casts the current params and fails
		// when there are none.
		layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
		updateLayoutParams<ViewGroup.MarginLayoutParams> {
			topMargin = margin
			bottomMargin = margin
		}
		// Only selection is reported; unchecking, such as when a radio group selects another
		// button, calls nothing.
		setOnCheckedChangeListener { _, checked ->
			if (checked)
				onChecked(uid)
		}
	}

	return radioButton
}

fun ReportingUiEmployer.toCheckBox(context: Context, onCheckedChange: (String, Boolean) -> Unit): MaterialCheckBox {

	val checkBox = MaterialCheckBox(context)
	val margin = context.resources.getDimension(R.dimen.paddingVerticalForms).toInt()

	checkBox.apply {
		text = name
		tag = uid
		isEnabled = this@toCheckBox.enabled
		background = ContextCompat.getDrawable(context, R.drawable.shape_radio_selection)
		layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
		updateLayoutParams<ViewGroup.MarginLayoutParams> {
			topMargin = margin
			bottomMargin = margin
		}
		// Unlike the radio button, both checking and unchecking are reported with the new state.
		setOnCheckedChangeListener { _, checked ->
			onCheckedChange(uid, checked)
		}
	}

	return checkBox
}
