/*
 * Dagger factory that supplies the TestResultSource from an Android Context, a ResourceHelper and
 * the TestResultService API. get resolves those three providers and forwards them to the static
 * providesSource, which calls the TestResultModule singleton. No instance is kept between calls.
 */
package co.dorbetor.testresults.inject;

import android.content.Context;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.repositories.testresult.TestResultSource;
import co.dorbetor.domain.api.TestResultService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestResultModule_ProvidesSourceFactory implements Factory<TestResultSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<TestResultService> apiProvider;

  public TestResultModule_ProvidesSourceFactory(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<TestResultService> apiProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TestResultSource get() {
    // Each call resolves all three providers before building, so a failure in any provider stops
    // construction of the source.
    return providesSource(contextProvider.get(), resourcesProvider.get(), apiProvider.get());
  }

  /**
   * create only stores the providers; none is resolved until get is called.
   */
  public static TestResultModule_ProvidesSourceFactory create(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<TestResultService> apiProvider) {
    return new TestResultModule_ProvidesSourceFactory(contextProvider, resourcesProvider, apiProvider);
  }

  public static TestResultSource providesSource(Context context, ResourceHelper resources,
      TestResultService api) {
    // A null result from the module method is rejected with an exception here.
    return Preconditions.checkNotNullFromProvides(TestResultModule.INSTANCE.providesSource(context, resources, api));
  }
}
