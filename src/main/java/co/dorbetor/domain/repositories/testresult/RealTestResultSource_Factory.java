/*
 * Builds RealTestResultSource objects from an Android Context provider and a TestResultService
 * provider. get resolves both and constructs a new source each time.
 */
package co.dorbetor.domain.repositories.testresult;

import android.content.Context;

import co.dorbetor.domain.api.TestResultService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTestResultSource_Factory implements Factory<RealTestResultSource> {
  private final Provider<Context> contextProvider;

  private final Provider<TestResultService> apiProvider;

  public RealTestResultSource_Factory(Provider<Context> contextProvider,
      Provider<TestResultService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RealTestResultSource get() {
    // The context provider is asked again on every call, so each source gets whatever Context the
    // provider supplies at that moment.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RealTestResultSource_Factory create(Provider<Context> contextProvider,
      Provider<TestResultService> apiProvider) {
    return new RealTestResultSource_Factory(contextProvider, apiProvider);
  }

  /**
   * Constructs the source from values that are already resolved, with context first.
   */
  public static RealTestResultSource newInstance(Context context, TestResultService api) {
    return new RealTestResultSource(context, api);
  }
}
