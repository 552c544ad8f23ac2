/*
 * Creates LocationViewModel for Dagger from one GetGeofenceLocations provider. The constructor
 * stores the provider, and get() resolves it afresh on each call and passes the result to
 * newInstance, which invokes the LocationViewModel constructor.
 */
package co.dorbetor.dorbetor.ui.location;

import co.dorbetor.profile.usecases.GetGeofenceLocations;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<GetGeofenceLocations> getLocationsProvider;

  public LocationViewModel_Factory(Provider<GetGeofenceLocations> getLocationsProvider) {
    this.getLocationsProvider = getLocationsProvider;
  }

  @Override
  public LocationViewModel get() {
    return newInstance(getLocationsProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<GetGeofenceLocations> getLocationsProvider) {
    return new LocationViewModel_Factory(getLocationsProvider);
  }

  // Lets callers build the view model from an already resolved use case, without a provider.
  public static LocationViewModel newInstance(GetGeofenceLocations getLocations) {
    return new LocationViewModel(getLocations);
  }
}
