/*
 * Declares one method that accepts a QuestionRepliesFragment for member injection.
 */
package co.dorbetor.ask.view.messages;

public interface QuestionRepliesFragment_GeneratedInjector {
  void injectQuestionRepliesFragment(QuestionRepliesFragment questionRepliesFragment);
}
