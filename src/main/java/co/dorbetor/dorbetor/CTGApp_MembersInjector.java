/*
 * Fills a CTGApp's workerFactory field. injectMembers takes a value from the provider on each call
 * and passes it to the static injectWorkerFactory, which callers may also invoke directly with a
 * factory they already hold.
 */
package co.dorbetor.dorbetor;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CTGApp_MembersInjector implements MembersInjector<CTGApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public CTGApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<CTGApp> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new CTGApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(CTGApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Writes the field directly, so workerFactory on CTGApp must stay non-private and visible within
   * this package.
   */
  public static void injectWorkerFactory(CTGApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
