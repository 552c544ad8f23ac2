/*
 * Builds WorkIntentCreateViewModel objects from six Dagger providers: saved state, the
 * SnackbarManager, and interactors for work intent locations, intent statuses, creating work
 * requests and fetching a person's work intents. The constructor and create() only keep the
 * providers. get() resolves each one once per call and passes the values to newInstance() in the
 * order the view model constructor expects. No value is cached, so each get() yields a new view
 * model.
 */
package co.dorbetor.ui.workintents.create;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.domain.interactors.CreateWorkRequests;
import co.dorbetor.domain.interactors.FetchWorkIntentsForPerson;
import co.dorbetor.domain.interactors.GetIntentStatuses;
import co.dorbetor.domain.interactors.GetWorkIntentLocations;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkIntentCreateViewModel_Factory implements Factory<WorkIntentCreateViewModel> {
  // The SnackbarManager comes second here, not last as in the other view model factories, because
  // this order follows this view model's own constructor parameters.
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<GetWorkIntentLocations> getLocationsProvider;

  private final Provider<GetIntentStatuses> getIntentStatusesProvider;

  private final Provider<CreateWorkRequests> createWorkRequestsProvider;

  private final Provider<FetchWorkIntentsForPerson> fetchWorkIntentsProvider;

  public WorkIntentCreateViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<GetWorkIntentLocations> getLocationsProvider,
      Provider<GetIntentStatuses> getIntentStatusesProvider,
      Provider<CreateWorkRequests> createWorkRequestsProvider,
      Provider<FetchWorkIntentsForPerson> fetchWorkIntentsProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.getLocationsProvider = getLocationsProvider;
    this.getIntentStatusesProvider = getIntentStatusesProvider;
    this.createWorkRequestsProvider = createWorkRequestsProvider;
    this.fetchWorkIntentsProvider = fetchWorkIntentsProvider;
  }

  @Override
  public WorkIntentCreateViewModel get() {
    // Six lookups run per call, in constructor order. A provider that throws stops the build
    // before any view model exists.
    return newInstance(stateHandleProvider.get(), snackbarManagerProvider.get(), getLocationsProvider.get(), getIntentStatusesProvider.get(), createWorkRequestsProvider.get(), fetchWorkIntentsProvider.get());
  }

  // Allocates a fresh factory on each call, holding the same provider references it is given.
  public static WorkIntentCreateViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<GetWorkIntentLocations> getLocationsProvider,
      Provider<GetIntentStatuses> getIntentStatusesProvider,
      Provider<CreateWorkRequests> createWorkRequestsProvider,
      Provider<FetchWorkIntentsForPerson> fetchWorkIntentsProvider) {
    return new WorkIntentCreateViewModel_Factory(stateHandleProvider, snackbarManagerProvider, getLocationsProvider, getIntentStatusesProvider, createWorkRequestsProvider, fetchWorkIntentsProvider);
  }

  // Takes dependencies that are already resolved, so callers outside Dagger can build the view
  // model without providers.
  public static WorkIntentCreateViewModel newInstance(SavedStateHandle stateHandle,
      SnackbarManager snackbarManager, GetWorkIntentLocations getLocations,
      GetIntentStatuses getIntentStatuses, CreateWorkRequests createWorkRequests,
      FetchWorkIntentsForPerson fetchWorkIntents) {
    return new WorkIntentCreateViewModel(stateHandle, snackbarManager, getLocations, getIntentStatuses, createWorkRequests, fetchWorkIntents);
  }
}
