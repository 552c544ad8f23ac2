/*
 * Declares one method that accepts a QuestionListFragment for member injection.
 */
package co.dorbetor.ask.view.list;

public interface QuestionListFragment_GeneratedInjector {
  void injectQuestionListFragment(QuestionListFragment questionListFragment);
}
