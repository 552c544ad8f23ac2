/*
 * Declares the hook through which OnsiteScheduleFragment receives its injected members.
 */
package co.dorbetor.reservations.schedule;

public interface OnsiteScheduleFragment_GeneratedInjector {
  void injectOnsiteScheduleFragment(OnsiteScheduleFragment onsiteScheduleFragment);
}
