/*
 * Puts the worker's assisted factory into a map keyed by its fully qualified class name, so
 * looking up that name finds the factory.
 */
package co.dorbetor.tasks;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RefreshProfileWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("co.dorbetor.tasks.RefreshProfileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RefreshProfileWorker_AssistedFactory factory);
}
