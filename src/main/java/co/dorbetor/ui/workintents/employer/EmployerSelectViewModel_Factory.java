/*
 * Builds EmployerSelectViewModel instances for Dagger by holding one provider for each of the four
 * constructor arguments. Each get() resolves every provider and passes the values to newInstance
 * in constructor order. The static create method wires the providers. newInstance lets a caller
 * that already holds the four values build the view model directly.
 */
package co.dorbetor.ui.workintents.employer;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.data.mappers.EmployerToNameAndUid;
import co.dorbetor.data.resultentities.NameAndUid;
import co.dorbetor.domain.interactors.GetOrganizations;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployerSelectViewModel_Factory implements Factory<EmployerSelectViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get() runs.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetOrganizations<NameAndUid>> getOrganizationsProvider;

  private final Provider<EmployerToNameAndUid> mapperProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public EmployerSelectViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetOrganizations<NameAndUid>> getOrganizationsProvider,
      Provider<EmployerToNameAndUid> mapperProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getOrganizationsProvider = getOrganizationsProvider;
    this.mapperProvider = mapperProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public EmployerSelectViewModel get() {
    // Each call constructs a new view model. The argument order here must match the
    // EmployerSelectViewModel constructor.
    return newInstance(stateHandleProvider.get(), getOrganizationsProvider.get(), mapperProvider.get(), snackbarManagerProvider.get());
  }

  public static EmployerSelectViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetOrganizations<NameAndUid>> getOrganizationsProvider,
      Provider<EmployerToNameAndUid> mapperProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    // Only stores the four providers; nothing is resolved at this point.
    return new EmployerSelectViewModel_Factory(stateHandleProvider, getOrganizationsProvider, mapperProvider, snackbarManagerProvider);
  }

  public static EmployerSelectViewModel newInstance(SavedStateHandle stateHandle,
      GetOrganizations<NameAndUid> getOrganizations, EmployerToNameAndUid mapper,
      SnackbarManager snackbarManager) {
    // Same result as calling the constructor directly, with no null checks added.
    return new EmployerSelectViewModel(stateHandle, getOrganizations, mapper, snackbarManager);
  }
}
