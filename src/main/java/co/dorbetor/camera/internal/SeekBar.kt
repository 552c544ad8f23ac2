/*
 * Registers one listener that forwards only progress changes to a lambda.
 */
package co.dorbetor.camera.internal

import android.widget.SeekBar

inline fun SeekBar.doOnProgressChanged(crossinline block: (progress: Int, fromUser: Boolean) -> Unit) {
    // This replaces any listener already set on the bar; touch start and stop events are ignored.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(view: SeekBar?) {}
        override fun onStopTrackingTouch(view: SeekBar?) {}
        override fun onProgressChanged(view: SeekBar?, progress: Int, fromUser: Boolean) {
            block(progress, fromUser)
        }
    })
}
