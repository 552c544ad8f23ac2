/*
 * Declares an assisted factory that builds NotificationTokenSyncWorker from a runtime Context and
 * WorkerParameters.
 */
package co.dorbetor.tasks;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NotificationTokenSyncWorker_AssistedFactory extends WorkerAssistedFactory<NotificationTokenSyncWorker> {
}
