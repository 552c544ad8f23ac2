/*
 * Supplies WorkIntentRepository instances to Dagger by pairing a WorkIntentSource with a
 * ProfileSource. create stores the two providers, and get() resolves both anew and passes them to
 * newInstance, which only invokes the constructor, so repeated get() calls give separate
 * repositories.
 */
package co.dorbetor.data.repositories.workintents;

import co.dorbetor.data.repositories.profile.ProfileSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkIntentRepository_Factory implements Factory<WorkIntentRepository> {
  private final Provider<WorkIntentSource> intentSourceProvider;

  private final Provider<ProfileSource> profileSourceProvider;

  public WorkIntentRepository_Factory(Provider<WorkIntentSource> intentSourceProvider,
      Provider<ProfileSource> profileSourceProvider) {
    this.intentSourceProvider = intentSourceProvider;
    this.profileSourceProvider = profileSourceProvider;
  }

  @Override
  public WorkIntentRepository get() {
    return newInstance(intentSourceProvider.get(), profileSourceProvider.get());
  }

  public static WorkIntentRepository_Factory create(Provider<WorkIntentSource> intentSourceProvider,
      Provider<ProfileSource> profileSourceProvider) {
    return new WorkIntentRepository_Factory(intentSourceProvider, profileSourceProvider);
  }

  /**
   * This method is static so that callers already holding both sources can build a repository
   * without any providers; the argument order must match the constructor.
   */
  public static WorkIntentRepository newInstance(WorkIntentSource intentSource,
      ProfileSource profileSource) {
    return new WorkIntentRepository(intentSource, profileSource);
  }
}
