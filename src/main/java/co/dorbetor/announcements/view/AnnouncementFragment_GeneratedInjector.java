package co.dorbetor.announcements.view;

public interface AnnouncementFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from the component that implements this interface.
   */
  void injectAnnouncementFragment(AnnouncementFragment announcementFragment);
}
