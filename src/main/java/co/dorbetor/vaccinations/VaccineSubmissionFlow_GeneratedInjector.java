/*
 * Declares the single hook that injects dependencies into a VaccineSubmissionFlow.
 */
package co.dorbetor.vaccinations;

public interface VaccineSubmissionFlow_GeneratedInjector {
  void injectVaccineSubmissionFlow(VaccineSubmissionFlow vaccineSubmissionFlow);
}
