/*
 * Fills six fields of a MainActivity: three it shares with DeepLinkActivity and three of its own.
 * injectMembers first passes the repository, stats and tasks values to
 * DeepLinkActivity_MembersInjector's static setters. It then writes processor, night mode settings
 * and updater through its own setters. Each provider's get is called once per injection, in the
 * order the fields are declared.
 */
package co.dorbetor.dorbetor.ui;

import co.dorbetor.base.actions.ProfileTasks;
import co.dorbetor.dorbetor.navigation.DeepLinkActivity_MembersInjector;
import co.dorbetor.dorbetor.updates.InAppUpdater;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.NightModeSettings;
import co.dorbetor.data.repositories.ProfileRepository;
import co.dorbetor.data.storage.ProfileRefreshStats;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileRefreshStats> statsProvider;

  private final Provider<ProfileTasks> tasksProvider;

  private final Provider<DataProcessor> processorProvider;

  private final Provider<NightModeSettings> nightModeSettingsProvider;

  private final Provider<InAppUpdater> updaterProvider;

  /**
   * create only forwards its six providers to this constructor, so the parameter order in both
   * must match.
   */
  public MainActivity_MembersInjector(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<ProfileTasks> tasksProvider,
      Provider<DataProcessor> processorProvider,
      Provider<NightModeSettings> nightModeSettingsProvider, Provider<InAppUpdater> updaterProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.statsProvider = statsProvider;
    this.tasksProvider = tasksProvider;
    this.processorProvider = processorProvider;
    this.nightModeSettingsProvider = nightModeSettingsProvider;
    this.updaterProvider = updaterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ProfileRefreshStats> statsProvider,
      Provider<ProfileTasks> tasksProvider, Provider<DataProcessor> processorProvider,
      Provider<NightModeSettings> nightModeSettingsProvider,
      Provider<InAppUpdater> updaterProvider) {
    return new MainActivity_MembersInjector(profileRepositoryProvider, statsProvider, tasksProvider, processorProvider, nightModeSettingsProvider, updaterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A MainActivity can be passed where a DeepLinkActivity is expected only because MainActivity
    // is a DeepLinkActivity subtype. The three inherited fields are written by that class's
    // setters instead of being set again here.
    DeepLinkActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    DeepLinkActivity_MembersInjector.injectStats(instance, statsProvider.get());
    DeepLinkActivity_MembersInjector.injectTasks(instance, tasksProvider.get());
    injectProcessor(instance, processorProvider.get());
    injectNightModeSettings(instance, nightModeSettingsProvider.get());
    injectUpdater(instance, updaterProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the target field must be visible from this package.
   * No null check is made on the value.
   */
  public static void injectProcessor(MainActivity instance, DataProcessor processor) {
    instance.processor = processor;
  }

  public static void injectNightModeSettings(MainActivity instance,
      NightModeSettings nightModeSettings) {
    instance.nightModeSettings = nightModeSettings;
  }

  public static void injectUpdater(MainActivity instance, InAppUpdater updater) {
    instance.updater = updater;
  }
}
