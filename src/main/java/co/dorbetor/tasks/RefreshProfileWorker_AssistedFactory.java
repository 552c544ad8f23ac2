/*
 * Declares an assisted factory that builds RefreshProfileWorker from a runtime Context and
 * WorkerParameters.
 */
package co.dorbetor.tasks;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RefreshProfileWorker_AssistedFactory extends WorkerAssistedFactory<RefreshProfileWorker> {
}
