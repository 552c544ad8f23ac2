/*
 * Gives an EditText focus and asks the input method to show the soft keyboard, postponing the
 * request until the view's next layout when it has not been laid out yet.
 */
package com.dorbetor.dorbetor.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.ViewCompat

/** Requests focus and shows soft keyboard for the [EditText]. */
fun EditText.showKeyboard() {
    // The as? cast means a missing input method service silently skips the show request.
    fun showKeyboard(view: View) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    // A view that is not laid out, or has a layout pending, is handled on its next layout change
    // instead.
    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
        showKeyboard(this)
    } else {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the keyboard is requested only once, on
                // the first layout after this call.
                view.removeOnLayoutChangeListener(this)
                showKeyboard(this@showKeyboard)
            }
        })
    }
}
