/*
 * Builds OnSiteScheduleViewModel instances by taking a SavedStateHandle and an ObserveReservations
 * from two providers and passing both to the view model constructor. create() only stores the
 * providers and builds nothing, while get() resolves them and constructs the view model.
 */
package co.dorbetor.reservations.schedule;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.domain.interactors.ObserveReservations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnSiteScheduleViewModel_Factory implements Factory<OnSiteScheduleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveReservations> observeReservationsProvider;

  public OnSiteScheduleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveReservations> observeReservationsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeReservationsProvider = observeReservationsProvider;
  }

  @Override
  public OnSiteScheduleViewModel get() {
    // Resolves both providers at call time, not at construction, so each call builds a new view
    // model and whether its inputs are shared is left to the providers that were passed in.
    return newInstance(savedStateHandleProvider.get(), observeReservationsProvider.get());
  }

  public static OnSiteScheduleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveReservations> observeReservationsProvider) {
    return new OnSiteScheduleViewModel_Factory(savedStateHandleProvider, observeReservationsProvider);
  }

  public static OnSiteScheduleViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveReservations observeReservations) {
    return new OnSiteScheduleViewModel(savedStateHandle, observeReservations);
  }
}
