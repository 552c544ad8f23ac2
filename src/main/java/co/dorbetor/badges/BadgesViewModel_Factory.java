/*
 * Builds BadgesViewModel instances through Dagger's Factory interface. The factory holds seven
 * providers taken at construction and queries each of them on every get() call. It then passes the
 * values to newInstance in the order the BadgesViewModel constructor expects. create only wraps
 * the providers, so no dependency is resolved until get() runs, and each get() returns a new view
 * model. Code that already has the seven dependencies can call newInstance directly and skip the
 * providers.
 */
package co.dorbetor.badges;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.domain.interactors.GetCompanyLogo;
import co.dorbetor.domain.interactors.ObserveBadges;
import co.dorbetor.domain.interactors.UpdateBadges;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesViewModel_Factory implements Factory<BadgesViewModel> {
  /**
   * Providers are stored unresolved so that building the factory does no work; resolution happens
   * per get() call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveBadges> observeBadgesProvider;

  private final Provider<GetCompanyLogo> getCompanyLogoProvider;

  private final Provider<UpdateBadges> updateBadgesProvider;

  private final Provider<NetworkResolver> networkResolverProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<EventBus> busProvider;

  public BadgesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveBadges> observeBadgesProvider,
      Provider<GetCompanyLogo> getCompanyLogoProvider,
      Provider<UpdateBadges> updateBadgesProvider,
      Provider<NetworkResolver> networkResolverProvider,
      Provider<SnackbarManager> snackbarManagerProvider, Provider<EventBus> busProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeBadgesProvider = observeBadgesProvider;
    this.getCompanyLogoProvider = getCompanyLogoProvider;
    this.updateBadgesProvider = updateBadgesProvider;
    this.networkResolverProvider = networkResolverProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BadgesViewModel get() {
    // Each provider is asked once per call, so an unscoped dependency is created fresh for every
    // view model. The argument order must match newInstance, or values of the wrong type fail to
    // compile.
    return newInstance(savedStateHandleProvider.get(), observeBadgesProvider.get(), getCompanyLogoProvider.get(), updateBadgesProvider.get(), networkResolverProvider.get(), snackbarManagerProvider.get(), busProvider.get());
  }

  public static BadgesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveBadges> observeBadgesProvider,
      Provider<GetCompanyLogo> getCompanyLogoProvider,
      Provider<UpdateBadges> updateBadgesProvider,
      Provider<NetworkResolver> networkResolverProvider,
      Provider<SnackbarManager> snackbarManagerProvider, Provider<EventBus> busProvider) {
    // Equivalent to the constructor; it exists so callers can build the factory through a static
    // method.
    return new BadgesViewModel_Factory(savedStateHandleProvider, observeBadgesProvider, getCompanyLogoProvider, updateBadgesProvider, networkResolverProvider, snackbarManagerProvider, busProvider);
  }

  public static BadgesViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveBadges observeBadges, GetCompanyLogo getCompanyLogo, UpdateBadges updateBadges,
      NetworkResolver networkResolver, SnackbarManager snackbarManager, EventBus bus) {
    // Plain construction with no provider lookup, so the caller is responsible for supplying every
    // dependency.
    return new BadgesViewModel(savedStateHandle, observeBadges, getCompanyLogo, updateBadges, networkResolver, snackbarManager, bus);
  }
}
