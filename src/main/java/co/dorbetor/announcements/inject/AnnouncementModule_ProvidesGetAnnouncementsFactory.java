package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.repository.AnnouncementsRepository;
import co.dorbetor.announcements.usecases.GetAnnouncements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesGetAnnouncementsFactory implements Factory<GetAnnouncements> {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  public AnnouncementModule_ProvidesGetAnnouncementsFactory(
      Provider<AnnouncementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAnnouncements get() {
    // Each get() requests a repository and calls the module method again; nothing is cached in
    // this factory.
    return providesGetAnnouncements(repositoryProvider.get());
  }

  public static AnnouncementModule_ProvidesGetAnnouncementsFactory create(
      Provider<AnnouncementsRepository> repositoryProvider) {
    return new AnnouncementModule_ProvidesGetAnnouncementsFactory(repositoryProvider);
  }

  public static GetAnnouncements providesGetAnnouncements(AnnouncementsRepository repository) {
    // A null from providesGetAnnouncements is rejected here with an exception rather than handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesGetAnnouncements(repository));
  }
}
