/*
 * Supplies a DeviceManager to the Dagger graph. On each get it pulls a DataProcessor and an
 * IdentityGenerator from their providers and hands both to DataInject.providesDeviceManager. The
 * providers stay unresolved until get runs, and no instance is cached here, so every get asks the
 * module again.
 */
package co.dorbetor.data.inject;

import co.dorbetor.data.identity.IdentityGenerator;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataInject_ProvidesDeviceManagerFactory implements Factory<DeviceManager> {
  private final Provider<DataProcessor> processorProvider;

  private final Provider<IdentityGenerator> identityGeneratorProvider;

  public DataInject_ProvidesDeviceManagerFactory(Provider<DataProcessor> processorProvider,
      Provider<IdentityGenerator> identityGeneratorProvider) {
    this.processorProvider = processorProvider;
    this.identityGeneratorProvider = identityGeneratorProvider;
  }

  @Override
  public DeviceManager get() {
    // Both dependencies are resolved at this call, in argument order: the processor first, then
    // the identity generator.
    return providesDeviceManager(processorProvider.get(), identityGeneratorProvider.get());
  }

  public static DataInject_ProvidesDeviceManagerFactory create(
      Provider<DataProcessor> processorProvider,
      Provider<IdentityGenerator> identityGeneratorProvider) {
    return new DataInject_ProvidesDeviceManagerFactory(processorProvider, identityGeneratorProvider);
  }

  public static DeviceManager providesDeviceManager(DataProcessor processor,
      IdentityGenerator identityGenerator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing DeviceManager fails here instead of at its users.
    return Preconditions.checkNotNullFromProvides(DataInject.INSTANCE.providesDeviceManager(processor, identityGenerator));
  }
}
