/*
 * Supplies a TestResultService to Dagger by taking a QuameviaBoundNetworkComponent from its
 * provider and passing it to TestResultApi.INSTANCE.providesApi. The provider is resolved only
 * when get runs, not when the factory is built, and the static providesApi lets a caller that
 * already holds the network component skip the provider.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.TestResultService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestResultApi_ProvidesApiFactory implements Factory<TestResultService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public TestResultApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public TestResultService get() {
    return providesApi(networkConfigProvider.get());
  }

  public static TestResultApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new TestResultApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static TestResultService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never yields a null service.
    return Preconditions.checkNotNullFromProvides(TestResultApi.INSTANCE.providesApi(networkConfig));
  }
}
