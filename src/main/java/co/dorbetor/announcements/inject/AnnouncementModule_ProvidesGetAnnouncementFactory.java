package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.repository.AnnouncementsRepository;
import co.dorbetor.announcements.usecases.GetAnnouncement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesGetAnnouncementFactory implements Factory<GetAnnouncement> {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  public AnnouncementModule_ProvidesGetAnnouncementFactory(
      Provider<AnnouncementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAnnouncement get() {
    // The repository provider is asked again on every get(); this factory holds no instance of its
    // own.
    return providesGetAnnouncement(repositoryProvider.get());
  }

  public static AnnouncementModule_ProvidesGetAnnouncementFactory create(
      Provider<AnnouncementsRepository> repositoryProvider) {
    return new AnnouncementModule_ProvidesGetAnnouncementFactory(repositoryProvider);
  }

  public static GetAnnouncement providesGetAnnouncement(AnnouncementsRepository repository) {
    // checkNotNullFromProvides fails fast when the module method returns null, so no null
    // GetAnnouncement leaves this factory.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesGetAnnouncement(repository));
  }
}
