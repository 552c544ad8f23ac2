/*
 * Registers LinkViewModel for Hilt's view-model lookup. KeyModule adds the class name to a
 * multibound set of strings, and BindsModule maps that same string to LinkViewModel as a ViewModel
 * in a multibound map, so the two strings must stay identical.
 */
package co.dorbetor.dorbetor.ui.link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinkViewModel_HiltModules {
  private LinkViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.dorbetor.dorbetor.ui.link.LinkViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.dorbetor.ui.link.LinkViewModel")
    public abstract ViewModel binds(LinkViewModel vm);
  }
}
