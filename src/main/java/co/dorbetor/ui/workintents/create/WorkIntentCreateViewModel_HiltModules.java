/*
 * Registers WorkIntentCreateViewModel with Hilt through two Dagger modules. KeyModule adds the
 * class's fully qualified name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map under that identical string.
 */
package co.dorbetor.ui.workintents.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkIntentCreateViewModel_HiltModules {
  private WorkIntentCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.ui.workintents.create.WorkIntentCreateViewModel")
    public abstract ViewModel binds(WorkIntentCreateViewModel vm);
  }
}
