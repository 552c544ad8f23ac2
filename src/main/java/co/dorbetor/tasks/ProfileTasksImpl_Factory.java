/*
 * Creates ProfileTasksImpl around a WorkManager obtained from a provider.
 */
package co.dorbetor.tasks;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileTasksImpl_Factory implements Factory<ProfileTasksImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public ProfileTasksImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ProfileTasksImpl get() {
    return newInstance(workManagerProvider.get());
  }

  public static ProfileTasksImpl_Factory create(Provider<WorkManager> workManagerProvider) {
    return new ProfileTasksImpl_Factory(workManagerProvider);
  }

  public static ProfileTasksImpl newInstance(WorkManager workManager) {
    return new ProfileTasksImpl(workManager);
  }
}
