/*
 * Creates ReserveSpaceViewModel instances from a SavedStateHandle, a SnackbarManager,
 * GetOccupancyLevels and SubmitRequest interactors and an EventBus. create() stores the five
 * providers, and get() resolves all of them on each call and hands the values to newInstance,
 * which calls the constructor directly. Callers that already hold the dependencies can call
 * newInstance and skip the providers entirely.
 */
package co.dorbetor.reservations.reserve;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.domain.interactors.GetOccupancyLevels;
import co.dorbetor.domain.interactors.SubmitRequest;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReserveSpaceViewModel_Factory implements Factory<ReserveSpaceViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<GetOccupancyLevels> getOccupancyLevelsProvider;

  private final Provider<SubmitRequest> submitRequestProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReserveSpaceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<GetOccupancyLevels> getOccupancyLevelsProvider,
      Provider<SubmitRequest> submitRequestProvider, Provider<EventBus> eventBusProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.getOccupancyLevelsProvider = getOccupancyLevelsProvider;
    this.submitRequestProvider = submitRequestProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReserveSpaceViewModel get() {
    // Every call reads all five providers and builds a new view model, and this factory keeps no
    // instance between calls.
    return newInstance(savedStateHandleProvider.get(), snackbarManagerProvider.get(), getOccupancyLevelsProvider.get(), submitRequestProvider.get(), eventBusProvider.get());
  }

  public static ReserveSpaceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<GetOccupancyLevels> getOccupancyLevelsProvider,
      Provider<SubmitRequest> submitRequestProvider, Provider<EventBus> eventBusProvider) {
    return new ReserveSpaceViewModel_Factory(savedStateHandleProvider, snackbarManagerProvider, getOccupancyLevelsProvider, submitRequestProvider, eventBusProvider);
  }

  public static ReserveSpaceViewModel newInstance(SavedStateHandle savedStateHandle,
      SnackbarManager snackbarManager, GetOccupancyLevels getOccupancyLevels,
      SubmitRequest submitRequest, EventBus eventBus) {
    // A constructor never yields null, so no null check is needed here, unlike the module-backed
    // factories that wrap their results in checkNotNullFromProvides.
    return new ReserveSpaceViewModel(savedStateHandle, snackbarManager, getOccupancyLevels, submitRequest, eventBus);
  }
}
