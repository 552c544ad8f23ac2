/*
 * Declares the single hook that injects dependencies into a UserScheduleFragment.
 */
package co.dorbetor.ui.workintents.user;

public interface UserScheduleFragment_GeneratedInjector {
  void injectUserScheduleFragment(UserScheduleFragment userScheduleFragment);
}
