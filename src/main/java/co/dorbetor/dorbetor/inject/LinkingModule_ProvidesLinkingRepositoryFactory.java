/*
 * Assembles the LinkingRepository from a DataProcessor, an EventBus, an APIService and a
 * ProfileService, all handed to LinkingModule.INSTANCE.providesLinkingRepository. The constructor
 * and create() only store providers. get() resolves all four in declaration order on every call
 * and passes them through the static method, which null-checks the result.
 */
package co.dorbetor.dorbetor.inject;

import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.dorbetor.network.config.api.APIService;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.repositories.linking.LinkingRepository;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkingModule_ProvidesLinkingRepositoryFactory implements Factory<LinkingRepository> {
  private final Provider<DataProcessor> processorProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Kept separate from profileApiProvider because the module takes both services as distinct
   * parameters of different types.
   */
  private final Provider<APIService> legacyApiProvider;

  private final Provider<ProfileService> profileApiProvider;

  public LinkingModule_ProvidesLinkingRepositoryFactory(Provider<DataProcessor> processorProvider,
      Provider<EventBus> busProvider, Provider<APIService> legacyApiProvider,
      Provider<ProfileService> profileApiProvider) {
    this.processorProvider = processorProvider;
    this.busProvider = busProvider;
    this.legacyApiProvider = legacyApiProvider;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public LinkingRepository get() {
    // All four parameter types differ, so passing an argument in the wrong position fails to
    // compile rather than silently miswiring the repository.
    return providesLinkingRepository(processorProvider.get(), busProvider.get(), legacyApiProvider.get(), profileApiProvider.get());
  }

  public static LinkingModule_ProvidesLinkingRepositoryFactory create(
      Provider<DataProcessor> processorProvider, Provider<EventBus> busProvider,
      Provider<APIService> legacyApiProvider, Provider<ProfileService> profileApiProvider) {
    return new LinkingModule_ProvidesLinkingRepositoryFactory(processorProvider, busProvider, legacyApiProvider, profileApiProvider);
  }

  public static LinkingRepository providesLinkingRepository(DataProcessor processor,
      EventBus bus, APIService legacyApi, ProfileService profileApi) {
    // A null repository from LinkingModule throws NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(LinkingModule.INSTANCE.providesLinkingRepository(processor, bus, legacyApi, profileApi));
  }
}
