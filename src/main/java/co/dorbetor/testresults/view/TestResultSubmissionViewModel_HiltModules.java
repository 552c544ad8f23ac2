/*
 * Registers TestResultSubmissionViewModel with Hilt's ViewModel machinery. BindsModule puts the
 * ViewModel into a string-keyed map of ViewModels, and KeyModule adds the same key string to a set
 * of keys.
 */
package co.dorbetor.testresults.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestResultSubmissionViewModel_HiltModules {
  private TestResultSubmissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule returns must stay identical, or the set entry will not
     * match the map entry.
     */
    @Binds
    @IntoMap
    @StringKey("co.dorbetor.testresults.view.TestResultSubmissionViewModel")
    public abstract ViewModel binds(TestResultSubmissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "co.dorbetor.testresults.view.TestResultSubmissionViewModel";
    }
  }
}
