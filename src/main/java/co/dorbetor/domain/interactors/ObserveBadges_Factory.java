/*
 * Supplies ObserveBadges instances to Dagger from three providers: dispatchers, a Store keyed by
 * kotlin Unit that yields a List of Badge, and a BadgeMapper. get() pulls one value from each
 * provider and hands them to newInstance, which only calls the constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.entities.badges.Badge;
import co.dorbetor.data.mappers.BadgeMapper;

import com.dropbox.android.external.store4.Store;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;

public final class ObserveBadges_Factory implements Factory<ObserveBadges> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Unit has a single value, so the Store this provider yields has exactly one possible key.
   */
  private final Provider<Store<Unit, List<Badge>>> storeProvider;

  private final Provider<BadgeMapper> mapperProvider;

  public ObserveBadges_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Store<Unit, List<Badge>>> storeProvider, Provider<BadgeMapper> mapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call asks all three providers again and returns a fresh ObserveBadges.
   */
  @Override
  public ObserveBadges get() {
    return newInstance(dispatchersProvider.get(), storeProvider.get(), mapperProvider.get());
  }

  public static ObserveBadges_Factory create(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Store<Unit, List<Badge>>> storeProvider, Provider<BadgeMapper> mapperProvider) {
    return new ObserveBadges_Factory(dispatchersProvider, storeProvider, mapperProvider);
  }

  public static ObserveBadges newInstance(AppCoroutineDispatchers dispatchers,
      Store<Unit, List<Badge>> store, BadgeMapper mapper) {
    return new ObserveBadges(dispatchers, store, mapper);
  }
}
