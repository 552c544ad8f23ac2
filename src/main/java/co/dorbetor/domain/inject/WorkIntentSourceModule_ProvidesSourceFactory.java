/*
 * Builds a WorkIntentSource through WorkIntentSourceModule.INSTANCE.providesSource from seven
 * inputs: an OrganizationService, a WorkIntentsService, a ResourceHelper, a Profile, a
 * NetworkResolver, coroutine dispatchers and a SavedStateHandle. Each input is held as a Provider
 * and resolved only when get is called, then passed on in the fixed order that the static
 * providesSource expects. The constructor and create do the same job, so they can be used
 * interchangeably.
 */
package co.dorbetor.domain.inject;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.workintents.WorkIntentSource;
import co.dorbetor.domain.api.OrganizationService;
import co.dorbetor.domain.api.WorkIntentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkIntentSourceModule_ProvidesSourceFactory implements Factory<WorkIntentSource> {
  private final Provider<OrganizationService> organizationApiProvider;

  private final Provider<WorkIntentsService> workIntentsApiProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<NetworkResolver> networkResolverProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public WorkIntentSourceModule_ProvidesSourceFactory(
      Provider<OrganizationService> organizationApiProvider,
      Provider<WorkIntentsService> workIntentsApiProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<Profile> profileProvider, Provider<NetworkResolver> networkResolverProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.organizationApiProvider = organizationApiProvider;
    this.workIntentsApiProvider = workIntentsApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.profileProvider = profileProvider;
    this.networkResolverProvider = networkResolverProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public WorkIntentSource get() {
    // All seven providers are resolved on every call, in argument order from left to right.
    // Whether the same source or the same dependencies come back each time depends on the module
    // method and on how each provider is bound.
    return providesSource(organizationApiProvider.get(), workIntentsApiProvider.get(), resourcesProvider.get(), profileProvider.get(), networkResolverProvider.get(), dispatchersProvider.get(), stateHandleProvider.get());
  }

  public static WorkIntentSourceModule_ProvidesSourceFactory create(
      Provider<OrganizationService> organizationApiProvider,
      Provider<WorkIntentsService> workIntentsApiProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<Profile> profileProvider, Provider<NetworkResolver> networkResolverProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    // Because every parameter has a distinct Provider type, passing the providers in the wrong
    // order fails to compile rather than wiring a dependency to the wrong slot.
    return new WorkIntentSourceModule_ProvidesSourceFactory(organizationApiProvider, workIntentsApiProvider, resourcesProvider, profileProvider, networkResolverProvider, dispatchersProvider, stateHandleProvider);
  }

  public static WorkIntentSource providesSource(OrganizationService organizationApi,
      WorkIntentsService workIntentsApi, ResourceHelper resources, Profile profile,
      NetworkResolver networkResolver, AppCoroutineDispatchers dispatchers,
      SavedStateHandle stateHandle) {
    // The module method's result goes through checkNotNullFromProvides, which throws a
    // NullPointerException if it is null, so callers of get or providesSource can rely on a
    // non-null WorkIntentSource.
    return Preconditions.checkNotNullFromProvides(WorkIntentSourceModule.INSTANCE.providesSource(organizationApi, workIntentsApi, resources, profile, networkResolver, dispatchers, stateHandle));
  }
}
