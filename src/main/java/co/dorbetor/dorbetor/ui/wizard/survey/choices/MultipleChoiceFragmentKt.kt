/*
 * Extensions on a ConstraintLayout Group that treat its referenced views as checkboxes. One lists
 * the CheckBox views, one keeps only the checked ones, and one attaches listeners that maintain a
 * running list of checked buttons and report it after every change.
 */
@file:JvmName("MultipleChoiceFragmentKt")

package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.Group
import com.dorbetor.dorbetor.ui.views

/**
 * filterIsInstance drops any referenced view that is not a CheckBox.
 */
private fun Group.getCheckboxes(): List<CheckBox> {
    return this.views
        .filterIsInstance<CheckBox>()
}

internal fun Group.getSelectedCheckboxes(): List<CheckBox> {
    return getCheckboxes().filter { checkbox -> checkbox.isChecked }
}

internal fun Group.listenToCheckedChanges(onChange: (List<CompoundButton>) -> Unit) {
    // One list is shared by all listeners from this call, and onChange receives that same mutable
    // list each time rather than a copy.
    val checked = mutableListOf<CompoundButton>()
    // Boxes already checked before this call are not counted, and each call replaces any earlier
    // listener on a box.
    getCheckboxes().onEach { checkbox ->
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            fun MutableList<CompoundButton>.addIfMissing(
                isChecked: Boolean, buttonView: CompoundButton
            ) {
                if (isChecked) {
                    // The contains check keeps a button from appearing twice if a checked event
                    // repeats.
                    if (!this.contains(buttonView))
                        this.add(buttonView)
                } else {
                    this.remove(buttonView)
                }
            }
            checked.addIfMissing(isChecked, buttonView)
            onChange(checked)
        }
    }
}
