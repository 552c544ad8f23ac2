/*
 * Fills the three injectable fields of a DeepLinkActivity from Dagger providers. injectMembers
 * takes one value from each provider, in the order repository, stats, tasks. It hands each value
 * to a static setter that writes the field directly. The setters are public and static so other
 * injectors, such as the one for MainActivity, can reuse them for the same fields.
 */
package co.dorbetor.dorbetor.navigation;

import co.dorbetor.base.actions.ProfileTasks;
import co.dorbetor.data.repositories.ProfileRepository;
import co.dorbetor.data.storage.ProfileRefreshStats;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileRefreshStats> statsProvider;

  private final Provider<ProfileTasks> tasksProvider;

  public DeepLinkActivity_MembersInjector(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<ProfileTasks> tasksProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.statsProvider = statsProvider;
    this.tasksProvider = tasksProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ProfileRefreshStats> statsProvider,
      Provider<ProfileTasks> tasksProvider) {
    return new DeepLinkActivity_MembersInjector(profileRepositoryProvider, statsProvider, tasksProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Values are assigned exactly as returned, with no null check, so a provider that returns null
    // leaves that field null.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectStats(instance, statsProvider.get());
    injectTasks(instance, tasksProvider.get());
  }

  public static void injectProfileRepository(DeepLinkActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectStats(DeepLinkActivity instance, ProfileRefreshStats stats) {
    instance.stats = stats;
  }

  public static void injectTasks(DeepLinkActivity instance, ProfileTasks tasks) {
    instance.tasks = tasks;
  }
}
