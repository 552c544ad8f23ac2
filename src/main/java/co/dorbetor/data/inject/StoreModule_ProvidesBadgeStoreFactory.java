/*
 * Supplies a Store keyed by Unit that yields a List of Badge, built by
 * StoreModule.providesBadgeStore from a BadgeSource and a BadgesDao. Both come from providers that
 * are resolved on each get, so every call builds through the module again.
 */
package co.dorbetor.data.inject;

import co.dorbetor.data.daos.BadgesDao;
import co.dorbetor.data.entities.badges.Badge;
import co.dorbetor.data.repositories.badges.BadgeSource;

import com.dropbox.android.external.store4.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModule_ProvidesBadgeStoreFactory implements Factory<Store<Unit, List<Badge>>> {
  private final Provider<BadgeSource> sourceProvider;

  private final Provider<BadgesDao> daoProvider;

  public StoreModule_ProvidesBadgeStoreFactory(Provider<BadgeSource> sourceProvider,
      Provider<BadgesDao> daoProvider) {
    this.sourceProvider = sourceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public Store<Unit, List<Badge>> get() {
    // The source is resolved before the DAO, and nothing is kept between calls.
    return providesBadgeStore(sourceProvider.get(), daoProvider.get());
  }

  public static StoreModule_ProvidesBadgeStoreFactory create(Provider<BadgeSource> sourceProvider,
      Provider<BadgesDao> daoProvider) {
    return new StoreModule_ProvidesBadgeStoreFactory(sourceProvider, daoProvider);
  }

  public static Store<Unit, List<Badge>> providesBadgeStore(BadgeSource source, BadgesDao dao) {
    // A null Store from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.providesBadgeStore(source, dao));
  }
}
