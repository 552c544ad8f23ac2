package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.data.AnnouncementTracking;
import co.dorbetor.announcements.usecases.MarkAnnouncementSeen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesMarkSeenFactory implements Factory<MarkAnnouncementSeen> {
  private final Provider<AnnouncementTracking> trackingProvider;

  public AnnouncementModule_ProvidesMarkSeenFactory(
      Provider<AnnouncementTracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public MarkAnnouncementSeen get() {
    // Each get() asks the tracking provider again; this factory keeps no instance.
    return providesMarkSeen(trackingProvider.get());
  }

  public static AnnouncementModule_ProvidesMarkSeenFactory create(
      Provider<AnnouncementTracking> trackingProvider) {
    return new AnnouncementModule_ProvidesMarkSeenFactory(trackingProvider);
  }

  public static MarkAnnouncementSeen providesMarkSeen(AnnouncementTracking tracking) {
    // checkNotNullFromProvides throws if the module method returns null, so MarkAnnouncementSeen
    // is never null.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesMarkSeen(tracking));
  }
}
