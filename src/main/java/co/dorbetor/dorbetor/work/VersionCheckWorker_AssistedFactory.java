/*
 * Declares the assisted factory type for VersionCheckWorker. Its create(Context, WorkerParameters)
 * is inherited from WorkerAssistedFactory.
 */
package co.dorbetor.dorbetor.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface VersionCheckWorker_AssistedFactory extends WorkerAssistedFactory<VersionCheckWorker> {
}
