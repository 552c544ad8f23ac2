/*
 * Lets an injection component fill the dependencies of an AnnouncementListFragment instance.
 */
package co.dorbetor.announcements.view.list;

public interface AnnouncementListFragment_GeneratedInjector {
  void injectAnnouncementListFragment(AnnouncementListFragment announcementListFragment);
}
