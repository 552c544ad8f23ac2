/*
 * Supplies the string from KeyModule.provide as a Dagger Factory. One shared factory object serves
 * all callers; the holder class creates it lazily on the first create call.
 */
package co.dorbetor.vaccinations.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VaccineSubmissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VaccineSubmissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VaccineSubmissionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VaccineSubmissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VaccineSubmissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
