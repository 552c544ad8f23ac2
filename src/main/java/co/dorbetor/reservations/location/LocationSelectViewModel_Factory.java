/*
 * Creates LocationSelectViewModel instances from a SavedStateHandle, a LoadLocations interactor
 * and a SnackbarManager. create() stores the providers, and get() resolves them on each call and
 * passes them to newInstance. newInstance calls the view model constructor directly rather than a
 * module method, so no null check wraps its result.
 */
package co.dorbetor.reservations.location;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.domain.interactors.LoadLocations;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectViewModel_Factory implements Factory<LocationSelectViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<LoadLocations> loadLocationsProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public LocationSelectViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<LoadLocations> loadLocationsProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.loadLocationsProvider = loadLocationsProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public LocationSelectViewModel get() {
    // Every call constructs a new LocationSelectViewModel, and this factory keeps no instance
    // between calls.
    return newInstance(stateHandleProvider.get(), loadLocationsProvider.get(), snackbarManagerProvider.get());
  }

  public static LocationSelectViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<LoadLocations> loadLocationsProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new LocationSelectViewModel_Factory(stateHandleProvider, loadLocationsProvider, snackbarManagerProvider);
  }

  public static LocationSelectViewModel newInstance(SavedStateHandle stateHandle,
      LoadLocations loadLocations, SnackbarManager snackbarManager) {
    // Callers that already hold the three dependencies can use this method and skip the providers.
    return new LocationSelectViewModel(stateHandle, loadLocations, snackbarManager);
  }
}
