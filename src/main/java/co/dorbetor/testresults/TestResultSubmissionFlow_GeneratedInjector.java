/*
 * Declares the single method the dependency graph calls to inject a TestResultSubmissionFlow.
 */
package co.dorbetor.testresults;

public interface TestResultSubmissionFlow_GeneratedInjector {
  void injectTestResultSubmissionFlow(TestResultSubmissionFlow testResultSubmissionFlow);
}
