/*
 * Builds a Material radio button from a selectable evidence item. The button shows the item's
 * label, carries its uid as the view tag and starts checked according to the item's selected flag.
 * It gets form-sized vertical margins and hands the item back to the caller only when the button
 * becomes checked.
 */
package co.dorbetor.vaccinations

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.ui.view.R
import com.google.android.material.radiobutton.MaterialRadioButton

fun SelectableEvidenceItem.radioButton(context: Context, onChecked: (SelectableEvidenceItem) -> Unit): MaterialRadioButton {
    val radioButton = MaterialRadioButton(context)
    val margin = context.resources.getDimension(R.dimen.paddingVerticalForms).toInt()
    // A generated id keeps buttons built from different items from sharing the same view id.
    radioButton.id = ViewCompat.generateViewId()
    radioButton.text = this.label
    radioButton.tag = this.uid
    // The checked state is set before the listener is attached below, so restoring a selected item
    // does not fire onChecked.
    radioButton.isChecked = this.selected

    radioButton.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    radioButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = margin
        bottomMargin = margin
    }

    // Unchecking is ignored, so the callback fires only when the button moves into the checked
    // state.
    radioButton.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            onChecked.invoke(this)
        }
    }
    return radioButton
}
