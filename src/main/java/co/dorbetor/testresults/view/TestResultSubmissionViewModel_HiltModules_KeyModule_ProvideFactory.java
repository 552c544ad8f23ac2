/*
 * Dagger factory that supplies the ViewModel key string from KeyModule. Every create call returns
 * one shared factory instance, and get and provide return the key after a non-null check.
 */
package co.dorbetor.testresults.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestResultSubmissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestResultSubmissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestResultSubmissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first use of INSTANCE, so the single factory is created
   * lazily and thread-safely by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final TestResultSubmissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestResultSubmissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
