/*
 * Supplies the AskHrSource for Dagger from five inputs: an Android Context, a ResourceHelper, the
 * AskHrService and ProfileService APIs, and a MessagingSource. The constructor and create only
 * store the providers. get resolves all five in declaration order and passes them to
 * AskHrModule.INSTANCE.providesSource, whose result must not be null. The static providesSource
 * takes ready values for callers that already hold them.
 */
package co.dorbetor.ask.inject;

import android.content.Context;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.repositories.askhr.AskHrSource;
import co.dorbetor.data.repositories.messaging.MessagingSource;
import co.dorbetor.domain.api.AskHrService;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AskHrModule_ProvidesSourceFactory implements Factory<AskHrSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<AskHrService> apiProvider;

  private final Provider<ProfileService> profileApiProvider;

  private final Provider<MessagingSource> messagingSourceProvider;

  // Providers are stored without null checks, so a null provider fails only when get calls it.
  public AskHrModule_ProvidesSourceFactory(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<AskHrService> apiProvider,
      Provider<ProfileService> profileApiProvider,
      Provider<MessagingSource> messagingSourceProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.profileApiProvider = profileApiProvider;
    this.messagingSourceProvider = messagingSourceProvider;
  }

  @Override
  public AskHrSource get() {
    // All five arguments differ in type, so their order must match providesSource or the call
    // would not compile. Each call resolves every provider anew and caches nothing.
    return providesSource(contextProvider.get(), resourcesProvider.get(), apiProvider.get(), profileApiProvider.get(), messagingSourceProvider.get());
  }

  public static AskHrModule_ProvidesSourceFactory create(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<AskHrService> apiProvider,
      Provider<ProfileService> profileApiProvider,
      Provider<MessagingSource> messagingSourceProvider) {
    // Returns a new factory on each call, and the providers are not resolved until get.
    return new AskHrModule_ProvidesSourceFactory(contextProvider, resourcesProvider, apiProvider, profileApiProvider, messagingSourceProvider);
  }

  public static AskHrSource providesSource(Context context, ResourceHelper resources,
      AskHrService api, ProfileService profileApi, MessagingSource messagingSource) {
    // A null AskHrSource from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AskHrModule.INSTANCE.providesSource(context, resources, api, profileApi, messagingSource));
  }
}
