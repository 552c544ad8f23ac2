/*
 * Fills LinkActivity's nightModeSettings field from a Dagger provider. injectMembers fetches one
 * NightModeSettings from the provider and hands it to the static setter, which writes the field
 * directly.
 */
package co.dorbetor.dorbetor.ui.link;

import co.dorbetor.data.persistence.NightModeSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkActivity_MembersInjector implements MembersInjector<LinkActivity> {
  private final Provider<NightModeSettings> nightModeSettingsProvider;

  public LinkActivity_MembersInjector(Provider<NightModeSettings> nightModeSettingsProvider) {
    this.nightModeSettingsProvider = nightModeSettingsProvider;
  }

  public static MembersInjector<LinkActivity> create(
      Provider<NightModeSettings> nightModeSettingsProvider) {
    return new LinkActivity_MembersInjector(nightModeSettingsProvider);
  }

  @Override
  public void injectMembers(LinkActivity instance) {
    // A fresh get() runs on each injectMembers call, so whether activities share one instance
    // depends on the provider's scope.
    injectNightModeSettings(instance, nightModeSettingsProvider.get());
  }

  public static void injectNightModeSettings(LinkActivity instance,
      NightModeSettings nightModeSettings) {
    instance.nightModeSettings = nightModeSettings;
  }
}
