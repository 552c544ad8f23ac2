/*
 * Builds AnnouncementsViewModel instances for Dagger, either from three stored providers on each
 * get call or directly through the static newInstance method with ready values. The constructor
 * and create only store the providers, so no dependency is resolved until get runs.
 */
package co.dorbetor.announcements.view.list;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.announcements.usecases.GetAnnouncements;
import co.dorbetor.announcements.usecases.GroupAnnouncements;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnnouncementsViewModel_Factory implements Factory<AnnouncementsViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetAnnouncements> getAnnouncementsProvider;

  private final Provider<GroupAnnouncements> groupAnnouncementsProvider;

  public AnnouncementsViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAnnouncements> getAnnouncementsProvider,
      Provider<GroupAnnouncements> groupAnnouncementsProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getAnnouncementsProvider = getAnnouncementsProvider;
    this.groupAnnouncementsProvider = groupAnnouncementsProvider;
  }

  @Override
  public AnnouncementsViewModel get() {
    // Every call asks all three providers again and builds a new view model, so whether the
    // dependencies are shared between view models depends on how the providers are scoped.
    return newInstance(stateHandleProvider.get(), getAnnouncementsProvider.get(), groupAnnouncementsProvider.get());
  }

  public static AnnouncementsViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAnnouncements> getAnnouncementsProvider,
      Provider<GroupAnnouncements> groupAnnouncementsProvider) {
    return new AnnouncementsViewModel_Factory(stateHandleProvider, getAnnouncementsProvider, groupAnnouncementsProvider);
  }

  // Passes its arguments unchanged and in the same order to the AnnouncementsViewModel
  // constructor, without checking them for null.
  public static AnnouncementsViewModel newInstance(SavedStateHandle stateHandle,
      GetAnnouncements getAnnouncements, GroupAnnouncements groupAnnouncements) {
    return new AnnouncementsViewModel(stateHandle, getAnnouncements, groupAnnouncements);
  }
}
