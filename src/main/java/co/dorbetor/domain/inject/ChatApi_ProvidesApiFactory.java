/*
 * Delivers ChatService through Dagger by passing the QuameviaBoundNetworkComponent from its
 * provider into ChatApi.INSTANCE.providesApi. ChatService is also the API type that
 * MessagingModule_ProvidesMessagingSourceFactory takes through its apiProvider.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.dorbetor.network.config.api.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatApi_ProvidesApiFactory implements Factory<ChatService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public ChatApi_ProvidesApiFactory(Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public ChatService get() {
    return providesApi(networkConfigProvider.get());
  }

  public static ChatApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new ChatApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static ChatService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // Preconditions turns a null return from the module into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(ChatApi.INSTANCE.providesApi(networkConfig));
  }
}
