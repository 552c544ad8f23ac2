/*
 * Produces the MessagingSource from an Android Context, a ChatService and AppCoroutineDispatchers
 * by delegating to MessagingModule.INSTANCE.providesMessagingSource. get() resolves the three
 * providers in that order and forwards them through the static method, which also serves callers
 * that build the source by hand.
 */
package co.dorbetor.domain.inject;

import android.content.Context;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.dorbetor.network.config.api.ChatService;
import co.dorbetor.data.repositories.messaging.MessagingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ProvidesMessagingSourceFactory implements Factory<MessagingSource> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved fresh on each get(), so the source receives whatever ChatService
   * instance the binding yields at that moment.
   */
  private final Provider<ChatService> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public MessagingModule_ProvidesMessagingSourceFactory(Provider<Context> contextProvider,
      Provider<ChatService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MessagingSource get() {
    return providesMessagingSource(contextProvider.get(), apiProvider.get(), dispatchersProvider.get());
  }

  public static MessagingModule_ProvidesMessagingSourceFactory create(
      Provider<Context> contextProvider, Provider<ChatService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new MessagingModule_ProvidesMessagingSourceFactory(contextProvider, apiProvider, dispatchersProvider);
  }

  public static MessagingSource providesMessagingSource(Context context, ChatService api,
      AppCoroutineDispatchers dispatchers) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // MessagingSource consumer gets null from here.
    return Preconditions.checkNotNullFromProvides(MessagingModule.INSTANCE.providesMessagingSource(context, api, dispatchers));
  }
}
