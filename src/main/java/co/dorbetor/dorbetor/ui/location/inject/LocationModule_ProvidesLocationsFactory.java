/*
 * Provides GetGeofenceLocations to Dagger. It resolves a ProfileRepository and passes it to the
 * providesLocations method of LocationModule, called on the module's INSTANCE singleton. Each
 * get() resolves the repository again and calls the module method again, so nothing is cached
 * here.
 */
package co.dorbetor.dorbetor.ui.location.inject;

import co.dorbetor.data.repositories.ProfileRepository;
import co.dorbetor.profile.usecases.GetGeofenceLocations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationModule_ProvidesLocationsFactory implements Factory<GetGeofenceLocations> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public LocationModule_ProvidesLocationsFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetGeofenceLocations get() {
    return providesLocations(profileRepositoryProvider.get());
  }

  public static LocationModule_ProvidesLocationsFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new LocationModule_ProvidesLocationsFactory(profileRepositoryProvider);
  }

  public static GetGeofenceLocations providesLocations(ProfileRepository profileRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // at once instead of causing a later NullPointerException in the view model.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.providesLocations(profileRepository));
  }
}
