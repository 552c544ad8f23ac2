/*
 * Builds RealAskHrSource for Dagger from three dependencies: an AskHrService, a ProfileService and
 * a MessagingSource. The providers are stored once, and get() takes one value from each in that
 * order and passes them to newInstance, which calls the RealAskHrSource constructor. create is a
 * static equivalent of the constructor.
 */
package co.dorbetor.domain.repositories.askhr;

import co.dorbetor.data.repositories.messaging.MessagingSource;
import co.dorbetor.domain.api.AskHrService;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAskHrSource_Factory implements Factory<RealAskHrSource> {
  private final Provider<AskHrService> apiProvider;

  private final Provider<ProfileService> profileApiProvider;

  private final Provider<MessagingSource> messagingSourceProvider;

  public RealAskHrSource_Factory(Provider<AskHrService> apiProvider,
      Provider<ProfileService> profileApiProvider,
      Provider<MessagingSource> messagingSourceProvider) {
    this.apiProvider = apiProvider;
    this.profileApiProvider = profileApiProvider;
    this.messagingSourceProvider = messagingSourceProvider;
  }

  /**
   * Nothing is cached: every call queries the three providers and yields a distinct
   * RealAskHrSource, so any sharing comes from the providers themselves.
   */
  @Override
  public RealAskHrSource get() {
    return newInstance(apiProvider.get(), profileApiProvider.get(), messagingSourceProvider.get());
  }

  public static RealAskHrSource_Factory create(Provider<AskHrService> apiProvider,
      Provider<ProfileService> profileApiProvider,
      Provider<MessagingSource> messagingSourceProvider) {
    return new RealAskHrSource_Factory(apiProvider, profileApiProvider, messagingSourceProvider);
  }

  public static RealAskHrSource newInstance(AskHrService api, ProfileService profileApi,
      MessagingSource messagingSource) {
    return new RealAskHrSource(api, profileApi, messagingSource);
  }
}
