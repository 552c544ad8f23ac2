/*
 * Adds a profile refresh that takes a work enqueuer and a lifecycle owner and reports progress
 * through callbacks.
 */
package co.dorbetor.base.actions

import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import co.dorbetor.base.work.WorkEnqueuer

interface AwaitProfileTasks : ProfileTasks {

    /**
     * Every callback defaults to a no-op.
     */
    fun awaitProfileRefresh(
        enqueuer: WorkEnqueuer,
        lifecycleOwner: LifecycleOwner,
        onConditionNotMet: () -> Unit = {},
        onStart: () -> Unit = {},
        onError: (data: Data) -> Unit = {},
        onSuccess: (data: Data) -> Unit = {}
    )
}
