/*
 * Registers VersionCheckWorker's assisted factory in a map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package co.dorbetor.dorbetor.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VersionCheckWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("co.dorbetor.dorbetor.work.VersionCheckWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(VersionCheckWorker_AssistedFactory factory);
}
