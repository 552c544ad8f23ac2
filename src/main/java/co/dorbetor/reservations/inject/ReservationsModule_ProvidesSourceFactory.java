/*
 * Builds a ReservationsSource from an Android Context, a ResourceHelper, a ReservationsService and
 * AppCoroutineDispatchers by passing them to ReservationsModule's providesSource. create()
 * captures the providers, and get() reads them at call time and delegates to the static
 * providesSource, which a caller holding ready values can invoke directly. Its result has the same
 * type that the repository factory's sourceProvider supplies.
 */
package co.dorbetor.reservations.inject;

import android.content.Context;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.repositories.reservations.ReservationsSource;
import co.dorbetor.domain.api.ReservationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReservationsModule_ProvidesSourceFactory implements Factory<ReservationsSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<ReservationsService> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ReservationsModule_ProvidesSourceFactory(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<ReservationsService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReservationsSource get() {
    // Each get() reads all four providers before delegating, in providesSource's parameter order.
    return providesSource(contextProvider.get(), resourcesProvider.get(), apiProvider.get(), dispatchersProvider.get());
  }

  public static ReservationsModule_ProvidesSourceFactory create(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<ReservationsService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ReservationsModule_ProvidesSourceFactory(contextProvider, resourcesProvider, apiProvider, dispatchersProvider);
  }

  public static ReservationsSource providesSource(Context context, ResourceHelper resources,
      ReservationsService api, AppCoroutineDispatchers dispatchers) {
    // A null from the module's INSTANCE makes checkNotNullFromProvides throw NullPointerException
    // instead of passing null on to whatever asked for the source.
    return Preconditions.checkNotNullFromProvides(ReservationsModule.INSTANCE.providesSource(context, resources, api, dispatchers));
  }
}
