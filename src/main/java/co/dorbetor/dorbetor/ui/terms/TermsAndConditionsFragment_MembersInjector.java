/*
 * Fills TermsAndConditionsFragment's processor and tasks fields from two Dagger providers.
 * injectMembers resolves the DataProcessor first and the AwaitProfileTasks second, and hands each
 * to its own static setter. Each setter assigns the field directly, so both fields need to stay
 * visible within the package.
 */
package co.dorbetor.dorbetor.ui.terms;

import co.dorbetor.base.actions.AwaitProfileTasks;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<DataProcessor> processorProvider;

  private final Provider<AwaitProfileTasks> tasksProvider;

  public TermsAndConditionsFragment_MembersInjector(Provider<DataProcessor> processorProvider,
      Provider<AwaitProfileTasks> tasksProvider) {
    this.processorProvider = processorProvider;
    this.tasksProvider = tasksProvider;
  }

  public static MembersInjector<TermsAndConditionsFragment> create(
      Provider<DataProcessor> processorProvider, Provider<AwaitProfileTasks> tasksProvider) {
    return new TermsAndConditionsFragment_MembersInjector(processorProvider, tasksProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    // The two injections run one after the other, so if resolving the processor throws, tasks is
    // never set.
    injectProcessor(instance, processorProvider.get());
    injectTasks(instance, tasksProvider.get());
  }

  public static void injectProcessor(TermsAndConditionsFragment instance,
      DataProcessor processor) {
    instance.processor = processor;
  }

  // The static setters let a caller set either field alone, without going through the providers.
  public static void injectTasks(TermsAndConditionsFragment instance, AwaitProfileTasks tasks) {
    instance.tasks = tasks;
  }
}
