package co.dorbetor.announcements.view;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.announcements.usecases.GetAnnouncement;
import co.dorbetor.announcements.usecases.MarkAnnouncementSeen;
import co.dorbetor.profile.usecases.GetEmployer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementViewModel_Factory implements Factory<AnnouncementViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetAnnouncement> getAnnouncementProvider;

  private final Provider<GetEmployer> getEmployerProvider;

  private final Provider<MarkAnnouncementSeen> markSeenProvider;

  public AnnouncementViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAnnouncement> getAnnouncementProvider,
      Provider<GetEmployer> getEmployerProvider,
      Provider<MarkAnnouncementSeen> markSeenProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getAnnouncementProvider = getAnnouncementProvider;
    this.getEmployerProvider = getEmployerProvider;
    this.markSeenProvider = markSeenProvider;
  }

  @Override
  public AnnouncementViewModel get() {
    // All four dependencies are requested on every get(), and a new view model is built each time;
    // this factory caches nothing.
    return newInstance(stateHandleProvider.get(), getAnnouncementProvider.get(), getEmployerProvider.get(), markSeenProvider.get());
  }

  public static AnnouncementViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAnnouncement> getAnnouncementProvider,
      Provider<GetEmployer> getEmployerProvider,
      Provider<MarkAnnouncementSeen> markSeenProvider) {
    return new AnnouncementViewModel_Factory(stateHandleProvider, getAnnouncementProvider, getEmployerProvider, markSeenProvider);
  }

  /**
   * Arguments follow the AnnouncementViewModel constructor order: state handle, announcement
   * lookup, employer lookup, mark-seen. Their types all differ, so a swapped argument fails to
   * compile.
   */
  public static AnnouncementViewModel newInstance(SavedStateHandle stateHandle,
      GetAnnouncement getAnnouncement, GetEmployer getEmployer, MarkAnnouncementSeen markSeen) {
    // The view model takes no dependency from this factory other than the four passed in.
    return new AnnouncementViewModel(stateHandle, getAnnouncement, getEmployer, markSeen);
  }
}
