package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.repository.AnnouncementsRepository;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.dorbetor.network.config.api.AnnouncementService;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesRepoFactory implements Factory<AnnouncementsRepository> {
  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<AnnouncementService> apiProvider;

  private final Provider<DataProcessor> processorProvider;

  public AnnouncementModule_ProvidesRepoFactory(Provider<ResourceHelper> resourcesProvider,
      Provider<AnnouncementService> apiProvider, Provider<DataProcessor> processorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public AnnouncementsRepository get() {
    // The three providers are read in the order resources, api, processor on every get(), and the
    // module method runs each time; no repository is cached here.
    return providesRepo(resourcesProvider.get(), apiProvider.get(), processorProvider.get());
  }

  public static AnnouncementModule_ProvidesRepoFactory create(
      Provider<ResourceHelper> resourcesProvider, Provider<AnnouncementService> apiProvider,
      Provider<DataProcessor> processorProvider) {
    // create, the constructor and providesRepo all take their arguments in the same order:
    // resources, api, processor.
    return new AnnouncementModule_ProvidesRepoFactory(resourcesProvider, apiProvider, processorProvider);
  }

  public static AnnouncementsRepository providesRepo(ResourceHelper resources,
      AnnouncementService api, DataProcessor processor) {
    // A null repository from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesRepo(resources, api, processor));
  }
}
