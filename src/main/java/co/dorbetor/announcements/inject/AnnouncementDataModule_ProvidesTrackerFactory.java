package co.dorbetor.announcements.inject;

import android.content.Context;

import co.dorbetor.announcements.data.AnnouncementTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementDataModule_ProvidesTrackerFactory implements Factory<AnnouncementTracking> {
  private final Provider<Context> contextProvider;

  public AnnouncementDataModule_ProvidesTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnnouncementTracking get() {
    // Every get() reads the context provider again and calls the module method anew.
    return providesTracker(contextProvider.get());
  }

  public static AnnouncementDataModule_ProvidesTrackerFactory create(
      Provider<Context> contextProvider) {
    return new AnnouncementDataModule_ProvidesTrackerFactory(contextProvider);
  }

  public static AnnouncementTracking providesTracker(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null tracker from here.
    return Preconditions.checkNotNullFromProvides(AnnouncementDataModule.INSTANCE.providesTracker(context));
  }
}
