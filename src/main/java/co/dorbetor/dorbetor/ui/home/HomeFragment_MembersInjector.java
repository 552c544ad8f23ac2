/*
 * Fills four fields of a HomeFragment: night mode settings, data processor, event bus and an
 * AwaitProfileTasks. injectMembers asks each provider once, in that order, and passes each value
 * to a public static setter that assigns the field directly.
 */
package co.dorbetor.dorbetor.ui.home;

import co.dorbetor.base.actions.AwaitProfileTasks;
import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.NightModeSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<NightModeSettings> nightModeSettingsProvider;

  private final Provider<DataProcessor> processorProvider;

  private final Provider<EventBus> busProvider;

  /**
   * This tasks field holds an AwaitProfileTasks, not the ProfileTasks injected into the
   * activities, so its setter is not shared with DeepLinkActivity_MembersInjector.
   */
  private final Provider<AwaitProfileTasks> tasksProvider;

  public HomeFragment_MembersInjector(Provider<NightModeSettings> nightModeSettingsProvider,
      Provider<DataProcessor> processorProvider, Provider<EventBus> busProvider,
      Provider<AwaitProfileTasks> tasksProvider) {
    this.nightModeSettingsProvider = nightModeSettingsProvider;
    this.processorProvider = processorProvider;
    this.busProvider = busProvider;
    this.tasksProvider = tasksProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<NightModeSettings> nightModeSettingsProvider,
      Provider<DataProcessor> processorProvider, Provider<EventBus> busProvider,
      Provider<AwaitProfileTasks> tasksProvider) {
    return new HomeFragment_MembersInjector(nightModeSettingsProvider, processorProvider, busProvider, tasksProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Providers are called one after another. If one throws, the fields before it are already set
    // and the rest keep their previous values.
    injectNightModeSettings(instance, nightModeSettingsProvider.get());
    injectProcessor(instance, processorProvider.get());
    injectBus(instance, busProvider.get());
    injectTasks(instance, tasksProvider.get());
  }

  public static void injectNightModeSettings(HomeFragment instance,
      NightModeSettings nightModeSettings) {
    instance.nightModeSettings = nightModeSettings;
  }

  public static void injectProcessor(HomeFragment instance, DataProcessor processor) {
    instance.processor = processor;
  }

  /**
   * Like the other setters, this one makes no null check and can be called directly with a ready
   * instance, bypassing the providers.
   */
  public static void injectBus(HomeFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectTasks(HomeFragment instance, AwaitProfileTasks tasks) {
    instance.tasks = tasks;
  }
}
