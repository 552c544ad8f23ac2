/*
 * Declares the method the dependency graph uses to inject a TestResultSubmissionStepFragment.
 */
package co.dorbetor.testresults.view;

public interface TestResultSubmissionStepFragment_GeneratedInjector {
  void injectTestResultSubmissionStepFragment(
      TestResultSubmissionStepFragment testResultSubmissionStepFragment);
}
