/*
 * Builds a WorkManager on demand for the dependency graph. get pulls a Context from the injected
 * provider and hands it to the static provideWorkManager, which calls the module and checks the
 * result.
 */
package co.dorbetor.tasks;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TasksModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public TasksModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static TasksModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new TasksModule_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // WorkManager.
    return Preconditions.checkNotNullFromProvides(TasksModule.INSTANCE.provideWorkManager(context));
  }
}
