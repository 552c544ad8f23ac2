/*
 * Turns a selectable evidence item into a full-width radio button with vertical margins, initial
 * checked state from the item and its uid as the tag.
 */
package co.dorbetor.ui.view.selection

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.ui.view.R

import com.google.android.material.radiobutton.MaterialRadioButton


/**
 * The callback receives the item's uid only when the button becomes checked, never on unchecking.
 */
fun SelectableEvidenceItem.toRadioButton(context: Context, onChecked: (String) -> Unit): MaterialRadioButton {
	val result = MaterialRadioButton(context)
	val padding = context.resources.getDimension(R.dimen.paddingVerticalForms).toInt()
	// A generated unique id lets a RadioGroup track which button is checked.
	result.id = ViewCompat.generateViewId()
	result.text = label
	result.tag = uid
	// Set before the listener is attached, so the initial state does not call onChecked.
	result.isChecked = selected
	result.layoutParams = ViewGroup.MarginLayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
	)
	(result.layoutParams as ViewGroup.MarginLayoutParams).apply {
		// The dimension is truncated to whole pixels.
		topMargin = padding
		bottomMargin = padding
	}.also { result.layoutParams = it }

	result.setOnCheckedChangeListener { _, isChecked ->
		if (isChecked) {
			onChecked(this.uid)
		}
	}
	return result
}
