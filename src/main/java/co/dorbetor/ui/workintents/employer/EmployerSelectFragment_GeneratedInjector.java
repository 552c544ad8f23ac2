/*
 * Declares the single hook that injects dependencies into an EmployerSelectFragment.
 */
package co.dorbetor.ui.workintents.employer;

public interface EmployerSelectFragment_GeneratedInjector {
  void injectEmployerSelectFragment(EmployerSelectFragment employerSelectFragment);
}
