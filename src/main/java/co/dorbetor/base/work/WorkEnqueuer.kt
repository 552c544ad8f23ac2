/*
 * Configures and enqueues unique one-time WorkManager requests through a chainable builder.
 * listen, on and onlyIf store a listener, a lifecycle owner and a precondition on the instance.
 * enqueueAndAwait then uses them: it checks the precondition, enqueues the work and observes the
 * named work's state until it succeeds or fails.
 */
package co.dorbetor.base.work

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

class WorkEnqueuer(val context: Context) {
    /**
     * Must be set through on() before enqueueAndAwait, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private var precondition: () -> Boolean = { true }
    private var listener: WorkListener? = null

    fun listen(
        onConditionNotMet: () -> Unit = {},
        onStart: () -> Unit = {},
        onError: (data: Data) -> Unit = {},
        onSuccess: (data: Data) -> Unit = {},
    ): WorkEnqueuer {
        // Wraps the lambdas in a WorkListener so any callback left unset does nothing.
        return this.listen(
            object : WorkListener {
                override fun onConditionNotMet() = onConditionNotMet.invoke()
                override fun onStart() = onStart.invoke()

                override fun onSuccess(data: Data) = onSuccess.invoke(data)
                override fun onError(data: Data) = onError.invoke(data)
            }
        )
    }
    fun listen(listener: WorkListener): WorkEnqueuer {
        this.listener = listener
        return this
    }

    // for enqueueAndAwait
    fun on(lifecycleOwner: LifecycleOwner): WorkEnqueuer {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun onlyIf(precondition: () -> Boolean): WorkEnqueuer {
        this.precondition = precondition
        return this
    }

    // does not observe result
    fun fire(uniqueWorkName: String, request: OneTimeWorkRequest) {
        // With KEEP, if unfinished work under this name already exists, the new request is dropped
        // and the existing work continues.
        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.KEEP,
            request,
        )
    }

    // observes results and does something based on them
    fun enqueueAndAwait(
        uniqueWorkName: String,
        request: OneTimeWorkRequest,
    ) {
        // The precondition is checked only here; fire enqueues regardless of it.
        if (!precondition()) {
            listener?.onConditionNotMet()
            return
        }
        fire(uniqueWorkName, request)
        val workInfosByName = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
        // Observation stops when lifecycleOwner is destroyed, or once the work has finished.
        workInfosByName.observe(lifecycleOwner, object : Observer<List<WorkInfo>> {
            override fun onChanged(value: List<WorkInfo>) {
                // An empty list is skipped; otherwise only the last entry for the name is
                // reported.
                val workInfo = value.lastOrNull() ?: return
                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> listener?.onStart()
                    WorkInfo.State.SUCCEEDED -> {
                        // Removing the observer on a terminal state means success or failure is
                        // reported at most once.
                        workInfosByName.removeObserver(this)
                        listener?.onSuccess(workInfo.outputData)
                    }
                    WorkInfo.State.FAILED -> {
                        workInfosByName.removeObserver(this)
                        listener?.onError(workInfo.outputData)
                    }
                    else -> Unit
                }
            }
        })
    }
}
