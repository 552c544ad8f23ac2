/*
 * Declares the hook through which Hilt injects dependencies into TermsAndConditionsFragment.
 */
package co.dorbetor.dorbetor.ui.terms;

public interface TermsAndConditionsFragment_GeneratedInjector {
  void injectTermsAndConditionsFragment(TermsAndConditionsFragment termsAndConditionsFragment);
}
