/*
 * Declares one method that accepts an AskQuestionFragment for member injection.
 */
package co.dorbetor.ask.view;

public interface AskQuestionFragment_GeneratedInjector {
  void injectAskQuestionFragment(AskQuestionFragment askQuestionFragment);
}
