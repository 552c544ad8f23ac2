/*
 * Creates AskHrViewModel instances for Dagger from ten providers: saved state, the use cases for
 * loading organizations, question details, conversations and questions and for submitting a
 * question, message sending and storing, an event bus and a resource helper. The constructor and
 * create only store the providers. get resolves all ten and hands them to newInstance, which calls
 * the view model constructor, and newInstance can also be called directly with values that are
 * already built.
 */
package co.dorbetor.ask;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.domain.interactors.SendMessage;
import co.dorbetor.domain.usecases.askhr.LoadConversation;
import co.dorbetor.domain.usecases.askhr.LoadOrganizations;
import co.dorbetor.domain.usecases.askhr.LoadQuestionDetails;
import co.dorbetor.domain.usecases.askhr.LoadQuestions;
import co.dorbetor.domain.usecases.askhr.StoreMessage;
import co.dorbetor.domain.usecases.askhr.SubmitQuestion;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHrViewModel_Factory implements Factory<AskHrViewModel> {
  // Each dependency is kept as a provider rather than as a value, so every get call fetches its
  // arguments afresh at the moment the view model is built.
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<LoadOrganizations> loadOrganizationsProvider;

  private final Provider<LoadQuestionDetails> loadQuestionDetailsProvider;

  private final Provider<LoadConversation> loadConversationProvider;

  private final Provider<LoadQuestions> loadQuestionsProvider;

  private final Provider<SubmitQuestion> submitQuestionProvider;

  private final Provider<SendMessage> sendMessageProvider;

  private final Provider<StoreMessage> storeMessageProvider;

  private final Provider<EventBus> eventBusProvider;

  // Supplies the ResourceHelper that becomes the last constructor argument, named resources there.
  private final Provider<ResourceHelper> resourcesProvider;

  // Providers are stored as given with no null checks, so a null provider fails only later, when
  // get calls it.
  public AskHrViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<LoadOrganizations> loadOrganizationsProvider,
      Provider<LoadQuestionDetails> loadQuestionDetailsProvider,
      Provider<LoadConversation> loadConversationProvider,
      Provider<LoadQuestions> loadQuestionsProvider,
      Provider<SubmitQuestion> submitQuestionProvider, Provider<SendMessage> sendMessageProvider,
      Provider<StoreMessage> storeMessageProvider, Provider<EventBus> eventBusProvider,
      Provider<ResourceHelper> resourcesProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.loadOrganizationsProvider = loadOrganizationsProvider;
    this.loadQuestionDetailsProvider = loadQuestionDetailsProvider;
    this.loadConversationProvider = loadConversationProvider;
    this.loadQuestionsProvider = loadQuestionsProvider;
    this.submitQuestionProvider = submitQuestionProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.storeMessageProvider = storeMessageProvider;
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AskHrViewModel get() {
    // Each call resolves all ten providers in argument order and builds a new view model. Because
    // all ten parameter types differ, a swapped argument would not compile.
    return newInstance(stateHandleProvider.get(), loadOrganizationsProvider.get(), loadQuestionDetailsProvider.get(), loadConversationProvider.get(), loadQuestionsProvider.get(), submitQuestionProvider.get(), sendMessageProvider.get(), storeMessageProvider.get(), eventBusProvider.get(), resourcesProvider.get());
  }

  // Static equivalent of the constructor; each call returns a new factory instance.
  public static AskHrViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<LoadOrganizations> loadOrganizationsProvider,
      Provider<LoadQuestionDetails> loadQuestionDetailsProvider,
      Provider<LoadConversation> loadConversationProvider,
      Provider<LoadQuestions> loadQuestionsProvider,
      Provider<SubmitQuestion> submitQuestionProvider, Provider<SendMessage> sendMessageProvider,
      Provider<StoreMessage> storeMessageProvider, Provider<EventBus> eventBusProvider,
      Provider<ResourceHelper> resourcesProvider) {
    return new AskHrViewModel_Factory(stateHandleProvider, loadOrganizationsProvider, loadQuestionDetailsProvider, loadConversationProvider, loadQuestionsProvider, submitQuestionProvider, sendMessageProvider, storeMessageProvider, eventBusProvider, resourcesProvider);
  }

  // Forwards its arguments unchanged and in the same order to the AskHrViewModel constructor,
  // without checking any of them for null.
  public static AskHrViewModel newInstance(SavedStateHandle stateHandle,
      LoadOrganizations loadOrganizations, LoadQuestionDetails loadQuestionDetails,
      LoadConversation loadConversation, LoadQuestions loadQuestions, SubmitQuestion submitQuestion,
      SendMessage sendMessage, StoreMessage storeMessage, EventBus eventBus,
      ResourceHelper resources) {
    return new AskHrViewModel(stateHandle, loadOrganizations, loadQuestionDetails, loadConversation, loadQuestions, submitQuestion, sendMessage, storeMessage, eventBus, resources);
  }
}
