/*
 * Declares one method that accepts an AskHrOrgSelectionFragment for member injection.
 */
package co.dorbetor.ask.view;

public interface AskHrOrgSelectionFragment_GeneratedInjector {
  void injectAskHrOrgSelectionFragment(AskHrOrgSelectionFragment askHrOrgSelectionFragment);
}
