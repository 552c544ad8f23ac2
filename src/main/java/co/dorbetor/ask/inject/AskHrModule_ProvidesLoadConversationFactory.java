/*
 * Supplies LoadConversation for Dagger. On each get it fetches an AskHrRepository and
 * AppCoroutineDispatchers from its providers and passes them to
 * AskHrModule.INSTANCE.providesLoadConversation. The static providesLoadConversation accepts ready
 * values instead, and both paths reject a null result.
 */
package co.dorbetor.ask.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;
import co.dorbetor.domain.usecases.askhr.LoadConversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHrModule_ProvidesLoadConversationFactory implements Factory<LoadConversation> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public AskHrModule_ProvidesLoadConversationFactory(
      Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadConversation get() {
    // The repository is resolved before the dispatchers. Nothing is cached here, so each call runs
    // the module method again.
    return providesLoadConversation(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static AskHrModule_ProvidesLoadConversationFactory create(
      Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Returns a new factory on each call, and the providers are not resolved until get.
    return new AskHrModule_ProvidesLoadConversationFactory(repositoryProvider, dispatchersProvider);
  }

  public static LoadConversation providesLoadConversation(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // The module is reached through its INSTANCE field. A null return from its method raises a
    // NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(AskHrModule.INSTANCE.providesLoadConversation(repository, dispatchers));
  }
}
