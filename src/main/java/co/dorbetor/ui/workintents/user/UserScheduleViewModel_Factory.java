/*
 * Builds UserScheduleViewModel instances for Dagger by keeping one provider for each of the three
 * constructor arguments. Each get() resolves every provider and hands the values to newInstance in
 * constructor order. create wires the providers, and newInstance builds the view model from values
 * already in hand.
 */
package co.dorbetor.ui.workintents.user;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.domain.interactors.FetchWorkIntentsForPerson;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserScheduleViewModel_Factory implements Factory<UserScheduleViewModel> {
  /**
   * Held unresolved; a value is fetched only when get() runs.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<FetchWorkIntentsForPerson> fetchWorkIntentsProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public UserScheduleViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<FetchWorkIntentsForPerson> fetchWorkIntentsProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.fetchWorkIntentsProvider = fetchWorkIntentsProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public UserScheduleViewModel get() {
    // Creates a new view model on each call. The argument order must match the
    // UserScheduleViewModel constructor.
    return newInstance(stateHandleProvider.get(), fetchWorkIntentsProvider.get(), snackbarManagerProvider.get());
  }

  public static UserScheduleViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<FetchWorkIntentsForPerson> fetchWorkIntentsProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new UserScheduleViewModel_Factory(stateHandleProvider, fetchWorkIntentsProvider, snackbarManagerProvider);
  }

  public static UserScheduleViewModel newInstance(SavedStateHandle stateHandle,
      FetchWorkIntentsForPerson fetchWorkIntents, SnackbarManager snackbarManager) {
    // Plain constructor call; no extra checks on the three arguments.
    return new UserScheduleViewModel(stateHandle, fetchWorkIntents, snackbarManager);
  }
}
