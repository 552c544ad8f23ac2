/*
 * Injects the single updater field of an AboutFragment. injectMembers asks the provider for one
 * InAppUpdater and passes it to the public static setter, which other code can also call with a
 * value it already holds.
 */
package co.dorbetor.dorbetor.ui.about;

import co.dorbetor.dorbetor.updates.InAppUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<InAppUpdater> updaterProvider;

  public AboutFragment_MembersInjector(Provider<InAppUpdater> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<InAppUpdater> updaterProvider) {
    return new AboutFragment_MembersInjector(updaterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectUpdater(instance, updaterProvider.get());
  }

  public static void injectUpdater(AboutFragment instance, InAppUpdater updater) {
    instance.updater = updater;
  }
}
