/*
 * Builds HomeViewModel instances from eighteen dependencies: a SavedStateHandle, a ResourceHelper,
 * night mode settings and fifteen classes from the profile and announcements use-case packages.
 * The factory keeps one provider per dependency. get resolves all eighteen and passes the values
 * to newInstance, which calls the HomeViewModel constructor. create is a static shortcut for the
 * constructor, and newInstance lets callers that already hold the values build a view model
 * without providers. Every parameter list here uses the same order, which must follow the
 * HomeViewModel constructor.
 */
package co.dorbetor.dorbetor.ui.home;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.announcements.usecases.GetAnnouncements;
import co.dorbetor.announcements.usecases.GetNewAnnouncementCount;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.persistence.NightModeSettings;
import co.dorbetor.profile.usecases.GetActiveCases;
import co.dorbetor.profile.usecases.GetCompanyLogos;
import co.dorbetor.profile.usecases.GetEnabledFeatures;
import co.dorbetor.profile.usecases.GetOpenQuestions;
import co.dorbetor.profile.usecases.GetStatusCards;
import co.dorbetor.profile.usecases.HasAnyCases;
import co.dorbetor.profile.usecases.HasAnyReservations;
import co.dorbetor.profile.usecases.IsAfterLink;
import co.dorbetor.profile.usecases.IsRefreshing;
import co.dorbetor.profile.usecases.LoadEmployers;
import co.dorbetor.profile.usecases.OnRefreshing;
import co.dorbetor.profile.usecases.SetAfterLink;
import co.dorbetor.profile.usecases.ShouldRefreshProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<NightModeSettings> nightModeSettingsProvider;

  /**
   * This field is named loadSavedResults but typed LoadEmployers. The same name is reused for the
   * newInstance parameter, and only its type fixes its position.
   */
  private final Provider<LoadEmployers> loadSavedResultsProvider;

  private final Provider<GetEnabledFeatures> getEnabledFeaturesProvider;

  private final Provider<HasAnyCases> hasAnyCasesProvider;

  private final Provider<GetActiveCases> getActiveCasesProvider;

  private final Provider<GetOpenQuestions> getOpenQuestionsProvider;

  private final Provider<HasAnyReservations> hasAnyReservationsProvider;

  private final Provider<GetAnnouncements> getAnnouncementsProvider;

  private final Provider<GetNewAnnouncementCount> getNewAnnouncementCountProvider;

  private final Provider<ShouldRefreshProfile> shouldRefreshProfileProvider;

  private final Provider<GetStatusCards> getStatusCardsProvider;

  private final Provider<GetCompanyLogos> getCompanyLogosProvider;

  private final Provider<OnRefreshing> onRefreshingProvider;

  private final Provider<IsRefreshing> isRefreshingProvider;

  /**
   * IsAfterLink and SetAfterLink are separate dependencies. The factory passes both and leaves any
   * link between them to HomeViewModel.
   */
  private final Provider<IsAfterLink> isAfterLinkProvider;

  private final Provider<SetAfterLink> setAfterLinkProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get is called, so
   * building the factory creates no use case.
   */
  public HomeViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<ResourceHelper> resourcesProvider,
      Provider<NightModeSettings> nightModeSettingsProvider,
      Provider<LoadEmployers> loadSavedResultsProvider,
      Provider<GetEnabledFeatures> getEnabledFeaturesProvider,
      Provider<HasAnyCases> hasAnyCasesProvider, Provider<GetActiveCases> getActiveCasesProvider,
      Provider<GetOpenQuestions> getOpenQuestionsProvider,
      Provider<HasAnyReservations> hasAnyReservationsProvider,
      Provider<GetAnnouncements> getAnnouncementsProvider,
      Provider<GetNewAnnouncementCount> getNewAnnouncementCountProvider,
      Provider<ShouldRefreshProfile> shouldRefreshProfileProvider,
      Provider<GetStatusCards> getStatusCardsProvider,
      Provider<GetCompanyLogos> getCompanyLogosProvider,
      Provider<OnRefreshing> onRefreshingProvider, Provider<IsRefreshing> isRefreshingProvider,
      Provider<IsAfterLink> isAfterLinkProvider, Provider<SetAfterLink> setAfterLinkProvider) {
    // Providers are kept instead of their values, so whether each get receives a fresh or a shared
    // instance depends on how each dependency is bound.
    this.stateHandleProvider = stateHandleProvider;
    this.resourcesProvider = resourcesProvider;
    this.nightModeSettingsProvider = nightModeSettingsProvider;
    this.loadSavedResultsProvider = loadSavedResultsProvider;
    this.getEnabledFeaturesProvider = getEnabledFeaturesProvider;
    this.hasAnyCasesProvider = hasAnyCasesProvider;
    this.getActiveCasesProvider = getActiveCasesProvider;
    this.getOpenQuestionsProvider = getOpenQuestionsProvider;
    this.hasAnyReservationsProvider = hasAnyReservationsProvider;
    this.getAnnouncementsProvider = getAnnouncementsProvider;
    this.getNewAnnouncementCountProvider = getNewAnnouncementCountProvider;
    this.shouldRefreshProfileProvider = shouldRefreshProfileProvider;
    this.getStatusCardsProvider = getStatusCardsProvider;
    this.getCompanyLogosProvider = getCompanyLogosProvider;
    this.onRefreshingProvider = onRefreshingProvider;
    this.isRefreshingProvider = isRefreshingProvider;
    this.isAfterLinkProvider = isAfterLinkProvider;
    this.setAfterLinkProvider = setAfterLinkProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves every provider again and builds a new HomeViewModel; no view model is
    // cached. Java evaluates arguments left to right, so providers are asked in field order, from
    // stateHandle to setAfterLink. If one throws, no view model is built and the values already
    // resolved are dropped.
    return newInstance(stateHandleProvider.get(), resourcesProvider.get(), nightModeSettingsProvider.get(), loadSavedResultsProvider.get(), getEnabledFeaturesProvider.get(), hasAnyCasesProvider.get(), getActiveCasesProvider.get(), getOpenQuestionsProvider.get(), hasAnyReservationsProvider.get(), getAnnouncementsProvider.get(), getNewAnnouncementCountProvider.get(), shouldRefreshProfileProvider.get(), getStatusCardsProvider.get(), getCompanyLogosProvider.get(), onRefreshingProvider.get(), isRefreshingProvider.get(), isAfterLinkProvider.get(), setAfterLinkProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It lets callers build the factory through a static
   * method with the providers in this same order.
   */
  public static HomeViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<NightModeSettings> nightModeSettingsProvider,
      Provider<LoadEmployers> loadSavedResultsProvider,
      Provider<GetEnabledFeatures> getEnabledFeaturesProvider,
      Provider<HasAnyCases> hasAnyCasesProvider, Provider<GetActiveCases> getActiveCasesProvider,
      Provider<GetOpenQuestions> getOpenQuestionsProvider,
      Provider<HasAnyReservations> hasAnyReservationsProvider,
      Provider<GetAnnouncements> getAnnouncementsProvider,
      Provider<GetNewAnnouncementCount> getNewAnnouncementCountProvider,
      Provider<ShouldRefreshProfile> shouldRefreshProfileProvider,
      Provider<GetStatusCards> getStatusCardsProvider,
      Provider<GetCompanyLogos> getCompanyLogosProvider,
      Provider<OnRefreshing> onRefreshingProvider, Provider<IsRefreshing> isRefreshingProvider,
      Provider<IsAfterLink> isAfterLinkProvider, Provider<SetAfterLink> setAfterLinkProvider) {
    return new HomeViewModel_Factory(stateHandleProvider, resourcesProvider, nightModeSettingsProvider, loadSavedResultsProvider, getEnabledFeaturesProvider, hasAnyCasesProvider, getActiveCasesProvider, getOpenQuestionsProvider, hasAnyReservationsProvider, getAnnouncementsProvider, getNewAnnouncementCountProvider, shouldRefreshProfileProvider, getStatusCardsProvider, getCompanyLogosProvider, onRefreshingProvider, isRefreshingProvider, isAfterLinkProvider, setAfterLinkProvider);
  }

  /**
   * Takes already-resolved values and calls the HomeViewModel constructor with them in the same
   * order, without null checks. All eighteen parameter types differ, so passing values in the
   * wrong order fails to compile instead of silently mixing dependencies. Adding a dependency
   * therefore means updating the fields, both constructors, create, get and this method together.
   */
  public static HomeViewModel newInstance(SavedStateHandle stateHandle, ResourceHelper resources,
      NightModeSettings nightModeSettings, LoadEmployers loadSavedResults,
      GetEnabledFeatures getEnabledFeatures, HasAnyCases hasAnyCases,
      GetActiveCases getActiveCases, GetOpenQuestions getOpenQuestions,
      HasAnyReservations hasAnyReservations, GetAnnouncements getAnnouncements,
      GetNewAnnouncementCount getNewAnnouncementCount, ShouldRefreshProfile shouldRefreshProfile,
      GetStatusCards getStatusCards, GetCompanyLogos getCompanyLogos, OnRefreshing onRefreshing,
      IsRefreshing isRefreshing, IsAfterLink isAfterLink, SetAfterLink setAfterLink) {
    return new HomeViewModel(stateHandle, resources, nightModeSettings, loadSavedResults, getEnabledFeatures, hasAnyCases, getActiveCases, getOpenQuestions, hasAnyReservations, getAnnouncements, getNewAnnouncementCount, shouldRefreshProfile, getStatusCards, getCompanyLogos, onRefreshing, isRefreshing, isAfterLink, setAfterLink);
  }
}
