/*
 * Returns the soft-input mode that resizes the window when the keyboard appears.
 */
package co.dorbetor.ui.workintents.create

import android.view.WindowManager

object WorkIntentsCreateWindowMode : () -> Int {
    override fun invoke(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
}
