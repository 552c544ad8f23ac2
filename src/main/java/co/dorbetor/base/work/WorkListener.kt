/*
 * Callbacks WorkEnqueuer reports through: skipped precondition, running, success and failure.
 */
package co.dorbetor.base.work

import androidx.work.Data

interface WorkListener {
    fun onConditionNotMet()
    fun onStart()
    fun onSuccess(data: Data)
    fun onError(data: Data)
}
