/*
 * Builds WorkScheduleViewModel objects from nine Dagger providers: saved state, resources, work
 * intent and location interactors, groups, a location mapper, a network resolver, an intent filter
 * cache and the SnackbarManager. The constructor, or the static create() that wraps it, only
 * stores the providers, and nothing is resolved until get(). Each get() asks every provider once,
 * in constructor order, and hands the values to newInstance(), which calls the view model
 * constructor directly. No instance is cached here, so a dependency is shared across view models
 * only if its provider is scoped that way.
 */
package co.dorbetor.ui.workintents.board;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.data.mappers.LocationItemToNameAndUid;
import co.dorbetor.data.repositories.workintents.IntentFilterCache;
import co.dorbetor.domain.interactors.FetchOrganizationalWorkIntents;
import co.dorbetor.domain.interactors.GetGroups;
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
public final class WorkScheduleViewModel_Factory implements Factory<WorkScheduleViewModel> {
  // Providers are kept instead of values, so each dependency is resolved when a view model is
  // created rather than when the factory is built.
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<FetchOrganizationalWorkIntents> workIntentsProvider;

  private final Provider<GetWorkIntentLocations> getLocationsProvider;

  private final Provider<GetGroups> getGroupsProvider;

  private final Provider<LocationItemToNameAndUid> locationMapperProvider;

  private final Provider<NetworkResolver> networkResolverProvider;

  private final Provider<IntentFilterCache> cacheProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public WorkScheduleViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<ResourceHelper> resourcesProvider,
      Provider<FetchOrganizationalWorkIntents> workIntentsProvider,
      Provider<GetWorkIntentLocations> getLocationsProvider,
      Provider<GetGroups> getGroupsProvider,
      Provider<LocationItemToNameAndUid> locationMapperProvider,
      Provider<NetworkResolver> networkResolverProvider,
      Provider<IntentFilterCache> cacheProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.resourcesProvider = resourcesProvider;
    this.workIntentsProvider = workIntentsProvider;
    this.getLocationsProvider = getLocationsProvider;
    this.getGroupsProvider = getGroupsProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.networkResolverProvider = networkResolverProvider;
    this.cacheProvider = cacheProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public WorkScheduleViewModel get() {
    // The fields, the constructor, create(), newInstance() and this call all list the same nine
    // values in the same order. Adding or reordering a dependency therefore has to be mirrored in
    // every one of them.
    return newInstance(stateHandleProvider.get(), resourcesProvider.get(), workIntentsProvider.get(), getLocationsProvider.get(), getGroupsProvider.get(), locationMapperProvider.get(), networkResolverProvider.get(), cacheProvider.get(), snackbarManagerProvider.get());
  }

  // Returns a new factory on each call, unlike the shared singleton factories used for classes
  // that take no dependencies.
  public static WorkScheduleViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<ResourceHelper> resourcesProvider,
      Provider<FetchOrganizationalWorkIntents> workIntentsProvider,
      Provider<GetWorkIntentLocations> getLocationsProvider,
      Provider<GetGroups> getGroupsProvider,
      Provider<LocationItemToNameAndUid> locationMapperProvider,
      Provider<NetworkResolver> networkResolverProvider, Provider<IntentFilterCache> cacheProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new WorkScheduleViewModel_Factory(stateHandleProvider, resourcesProvider, workIntentsProvider, getLocationsProvider, getGroupsProvider, locationMapperProvider, networkResolverProvider, cacheProvider, snackbarManagerProvider);
  }

  // Static entry point that skips the providers, letting callers build the view model directly
  // from values they already hold.
  public static WorkScheduleViewModel newInstance(SavedStateHandle stateHandle,
      ResourceHelper resources, FetchOrganizationalWorkIntents workIntents,
      GetWorkIntentLocations getLocations, GetGroups getGroups,
      LocationItemToNameAndUid locationMapper, NetworkResolver networkResolver,
      IntentFilterCache cache, SnackbarManager snackbarManager) {
    return new WorkScheduleViewModel(stateHandle, resources, workIntents, getLocations, getGroups, locationMapper, networkResolver, cache, snackbarManager);
  }
}
