package co.dorbetor.announcements.inject;

import co.dorbetor.announcements.usecases.GroupAnnouncements;
import co.dorbetor.announcements.usecases.IsAnnouncementSeen;
import co.dorbetor.profile.usecases.LoadEmployers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProvidesGroupAnnouncementsFactory implements Factory<GroupAnnouncements> {
  private final Provider<LoadEmployers> loadEmployersProvider;

  private final Provider<IsAnnouncementSeen> isAnnouncementSeenProvider;

  public AnnouncementModule_ProvidesGroupAnnouncementsFactory(
      Provider<LoadEmployers> loadEmployersProvider,
      Provider<IsAnnouncementSeen> isAnnouncementSeenProvider) {
    this.loadEmployersProvider = loadEmployersProvider;
    this.isAnnouncementSeenProvider = isAnnouncementSeenProvider;
  }

  @Override
  public GroupAnnouncements get() {
    // Both providers are read on every get(), employers first and then the seen check, and the
    // module method runs each time.
    return providesGroupAnnouncements(loadEmployersProvider.get(), isAnnouncementSeenProvider.get());
  }

  public static AnnouncementModule_ProvidesGroupAnnouncementsFactory create(
      Provider<LoadEmployers> loadEmployersProvider,
      Provider<IsAnnouncementSeen> isAnnouncementSeenProvider) {
    // Argument order matches the constructor: employer loader first, seen-check second.
    return new AnnouncementModule_ProvidesGroupAnnouncementsFactory(loadEmployersProvider, isAnnouncementSeenProvider);
  }

  public static GroupAnnouncements providesGroupAnnouncements(LoadEmployers loadEmployers,
      IsAnnouncementSeen isAnnouncementSeen) {
    // checkNotNullFromProvides throws if the module returns null, so GroupAnnouncements is never
    // null.
    return Preconditions.checkNotNullFromProvides(AnnouncementModule.INSTANCE.providesGroupAnnouncements(loadEmployers, isAnnouncementSeen));
  }
}
