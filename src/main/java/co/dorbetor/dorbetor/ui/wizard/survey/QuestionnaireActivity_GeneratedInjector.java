/*
 * Declares the single hook through which a QuestionnaireActivity receives its injected members.
 */
package co.dorbetor.dorbetor.ui.wizard.survey;

public interface QuestionnaireActivity_GeneratedInjector {
  void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);
}
