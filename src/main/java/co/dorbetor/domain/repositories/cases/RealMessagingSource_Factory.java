/*
 * Supplies RealMessagingSource instances from a ChatService provider and a dispatchers provider.
 * get resolves both on each call and passes them to newInstance. Nothing is cached here, so each
 * get constructs a new RealMessagingSource.
 */
package co.dorbetor.domain.repositories.cases;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.dorbetor.network.config.api.ChatService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagingSource_Factory implements Factory<RealMessagingSource> {
  private final Provider<ChatService> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public RealMessagingSource_Factory(Provider<ChatService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RealMessagingSource get() {
    // The chat service is fetched before the dispatchers, matching the constructor's parameter
    // order.
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  public static RealMessagingSource_Factory create(Provider<ChatService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new RealMessagingSource_Factory(apiProvider, dispatchersProvider);
  }

  /**
   * Builds the source directly and skips the providers entirely.
   */
  public static RealMessagingSource newInstance(ChatService api,
      AppCoroutineDispatchers dispatchers) {
    return new RealMessagingSource(api, dispatchers);
  }
}
