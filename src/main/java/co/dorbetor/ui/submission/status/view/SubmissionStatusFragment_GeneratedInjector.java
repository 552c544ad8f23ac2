/*
 * Declares the hook through which Hilt injects dependencies into a SubmissionStatusFragment.
 */
package co.dorbetor.ui.submission.status.view;

public interface SubmissionStatusFragment_GeneratedInjector {
  void injectSubmissionStatusFragment(SubmissionStatusFragment submissionStatusFragment);
}
