package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.data.AnnouncementTracking;
import co.dorbetor.announcements.usecases.GetNewAnnouncementCount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesAnnouncementsCountFactory implements Factory<GetNewAnnouncementCount> {
  private final Provider<AnnouncementTracking> trackerProvider;

  public AnnouncementModule_ProvidesAnnouncementsCountFactory(
      Provider<AnnouncementTracking> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GetNewAnnouncementCount get() {
    // The tracker is requested from its provider on each get(); whether it is shared depends on
    // that provider.
    return providesAnnouncementsCount(trackerProvider.get());
  }

  public static AnnouncementModule_ProvidesAnnouncementsCountFactory create(
      Provider<AnnouncementTracking> trackerProvider) {
    return new AnnouncementModule_ProvidesAnnouncementsCountFactory(trackerProvider);
  }

  public static GetNewAnnouncementCount providesAnnouncementsCount(
      AnnouncementTracking tracker) {
    // A null result from the module method is turned into an immediate exception here, so
    // GetNewAnnouncementCount is never null.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesAnnouncementsCount(tracker));
  }
}
