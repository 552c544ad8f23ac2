package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.data.AnnouncementTracking;
import co.dorbetor.announcements.usecases.IsAnnouncementSeen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesIsSeenFactory implements Factory<IsAnnouncementSeen> {
  private final Provider<AnnouncementTracking> trackingProvider;

  public AnnouncementModule_ProvidesIsSeenFactory(
      Provider<AnnouncementTracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public IsAnnouncementSeen get() {
    // The tracking provider is read on every get(), and a new call to the module method follows.
    return providesIsSeen(trackingProvider.get());
  }

  public static AnnouncementModule_ProvidesIsSeenFactory create(
      Provider<AnnouncementTracking> trackingProvider) {
    return new AnnouncementModule_ProvidesIsSeenFactory(trackingProvider);
  }

  public static IsAnnouncementSeen providesIsSeen(AnnouncementTracking tracking) {
    // A null IsAnnouncementSeen from the module method causes an exception here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesIsSeen(tracking));
  }
}
