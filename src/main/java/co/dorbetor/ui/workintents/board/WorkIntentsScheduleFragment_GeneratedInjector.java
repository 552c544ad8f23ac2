/*
 * Declares the hook through which Hilt injects dependencies into a WorkIntentsScheduleFragment.
 */
package co.dorbetor.ui.workintents.board;

public interface WorkIntentsScheduleFragment_GeneratedInjector {
  void injectWorkIntentsScheduleFragment(WorkIntentsScheduleFragment workIntentsScheduleFragment);
}
