/*
 * Registers AnnouncementsViewModel with Hilt's view model lookup. BindsModule puts it into a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package co.dorbetor.announcements.view.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnnouncementsViewModel_HiltModules {
  private AnnouncementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.announcements.view.list.AnnouncementsViewModel")
    public abstract ViewModel binds(AnnouncementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical, character for character, to the StringKey on BindsModule.binds.
      return "co.dorbetor.announcements.view.list.AnnouncementsViewModel";
    }
  }
}
