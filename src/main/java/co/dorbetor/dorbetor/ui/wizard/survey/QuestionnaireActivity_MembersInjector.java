/*
 * Fills the bus, processor and tasks fields of an already created QuestionnaireActivity.
 * injectMembers fetches one value from each provider and assigns it through the matching static
 * inject helper. Because the helpers write the fields directly, those fields cannot be private and
 * must be visible to this package.
 */
package co.dorbetor.dorbetor.ui.wizard.survey;

import co.dorbetor.base.actions.AwaitProfileTasks;
import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  private final Provider<EventBus> busProvider;

  private final Provider<DataProcessor> processorProvider;

  private final Provider<AwaitProfileTasks> tasksProvider;

  public QuestionnaireActivity_MembersInjector(Provider<EventBus> busProvider,
      Provider<DataProcessor> processorProvider, Provider<AwaitProfileTasks> tasksProvider) {
    this.busProvider = busProvider;
    this.processorProvider = processorProvider;
    this.tasksProvider = tasksProvider;
  }

  public static MembersInjector<QuestionnaireActivity> create(Provider<EventBus> busProvider,
      Provider<DataProcessor> processorProvider, Provider<AwaitProfileTasks> tasksProvider) {
    return new QuestionnaireActivity_MembersInjector(busProvider, processorProvider, tasksProvider);
  }

  @Override
  public void injectMembers(QuestionnaireActivity instance) {
    // Fields are set in bus, processor, tasks order. If a provider throws, the fields after it
    // keep their earlier values.
    injectBus(instance, busProvider.get());
    injectProcessor(instance, processorProvider.get());
    injectTasks(instance, tasksProvider.get());
  }

  /**
   * Sets one field from a value the caller already holds, without going through any provider.
   */
  public static void injectBus(QuestionnaireActivity instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectProcessor(QuestionnaireActivity instance, DataProcessor processor) {
    instance.processor = processor;
  }

  public static void injectTasks(QuestionnaireActivity instance, AwaitProfileTasks tasks) {
    instance.tasks = tasks;
  }
}
