package co.dorbetor.badges;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds {@link BadgesViewModel} into the {@link androidx.lifecycle.ViewModel} map multibinding via
 * {@link BadgesViewModel_HiltModules.BindsModule#binds(BadgesViewModel)}, and provides its String
 * key via {@link BadgesViewModel_HiltModules.KeyModule#provide()}.
 */
public final class BadgesViewModel_HiltModules {
  private BadgesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide() returns. Keep both in sync if the class
     * is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("co.dorbetor.badges.BadgesViewModel")
    public abstract ViewModel binds(BadgesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide(  ) {
      // Same fully qualified name as the map key on binds() above.
      return "co.dorbetor.badges.BadgesViewModel";
    }
  }
}
