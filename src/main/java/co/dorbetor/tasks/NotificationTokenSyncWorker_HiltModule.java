/*
 * Puts the worker's assisted factory into a map keyed by its fully qualified class name, so a
 * lookup by that name finds it.
 */
package co.dorbetor.tasks;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotificationTokenSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("co.dorbetor.tasks.NotificationTokenSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      NotificationTokenSyncWorker_AssistedFactory factory);
}
