/*
 * Builds VaccineSubmissionViewModel objects for the dependency graph from eight javax.inject
 * Providers, one per constructor argument. create stores the providers once. Each get call then
 * asks every provider for a value and passes the values, in constructor order, to newInstance,
 * which calls the constructor directly. The factory keeps no ViewModel itself, so whether
 * dependencies are shared between ViewModels depends only on what each Provider returns.
 */
package co.dorbetor.vaccinations.view;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.domain.interactors.SubmitVaccineOptOut;
import co.dorbetor.domain.usecases.vaccines.LoadDoses;
import co.dorbetor.domain.usecases.vaccines.LoadManufacturer;
import co.dorbetor.domain.usecases.vaccines.LoadOrganizations;
import co.dorbetor.domain.usecases.vaccines.LoadVaccinesForPersonInOrg;
import co.dorbetor.domain.usecases.vaccines.SubmitVaccinationRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaccineSubmissionViewModel_Factory implements Factory<VaccineSubmissionViewModel> {
  /**
   * These fields are final and set only by the constructor, which does no null checks. They are
   * read on every get call, so a null provider fails there with a NullPointerException rather than
   * when the factory is built.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<LoadOrganizations> loadOrganizationsProvider;

  private final Provider<LoadVaccinesForPersonInOrg> loadVaccinesProvider;

  private final Provider<LoadManufacturer> loadManufacturerProvider;

  private final Provider<LoadDoses> loadDosesProvider;

  private final Provider<SubmitVaccinationRecord> submitVaccinationProvider;

  private final Provider<SubmitVaccineOptOut> submitOptOutProvider;

  private final Provider<EventBus> eventBusProvider;

  public VaccineSubmissionViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<LoadOrganizations> loadOrganizationsProvider,
      Provider<LoadVaccinesForPersonInOrg> loadVaccinesProvider,
      Provider<LoadManufacturer> loadManufacturerProvider,
      Provider<LoadDoses> loadDosesProvider,
      Provider<SubmitVaccinationRecord> submitVaccinationProvider,
      Provider<SubmitVaccineOptOut> submitOptOutProvider, Provider<EventBus> eventBusProvider) {
    this.handleProvider = handleProvider;
    this.loadOrganizationsProvider = loadOrganizationsProvider;
    this.loadVaccinesProvider = loadVaccinesProvider;
    this.loadManufacturerProvider = loadManufacturerProvider;
    this.loadDosesProvider = loadDosesProvider;
    this.submitVaccinationProvider = submitVaccinationProvider;
    this.submitOptOutProvider = submitOptOutProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VaccineSubmissionViewModel get() {
    // All eight providers are queried on each call, left to right. If any provider throws, the
    // exception propagates and the ViewModel constructor never runs.
    return newInstance(handleProvider.get(), loadOrganizationsProvider.get(), loadVaccinesProvider.get(), loadManufacturerProvider.get(), loadDosesProvider.get(), submitVaccinationProvider.get(), submitOptOutProvider.get(), eventBusProvider.get());
  }

  public static VaccineSubmissionViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider,
      Provider<LoadOrganizations> loadOrganizationsProvider,
      Provider<LoadVaccinesForPersonInOrg> loadVaccinesProvider,
      Provider<LoadManufacturer> loadManufacturerProvider,
      Provider<LoadDoses> loadDosesProvider,
      Provider<SubmitVaccinationRecord> submitVaccinationProvider,
      Provider<SubmitVaccineOptOut> submitOptOutProvider, Provider<EventBus> eventBusProvider) {
    // Each call returns a new factory object holding the same provider references.
    return new VaccineSubmissionViewModel_Factory(handleProvider, loadOrganizationsProvider, loadVaccinesProvider, loadManufacturerProvider, loadDosesProvider, submitVaccinationProvider, submitOptOutProvider, eventBusProvider);
  }

  public static VaccineSubmissionViewModel newInstance(SavedStateHandle handle,
      LoadOrganizations loadOrganizations, LoadVaccinesForPersonInOrg loadVaccines,
      LoadManufacturer loadManufacturer, LoadDoses loadDoses,
      SubmitVaccinationRecord submitVaccination, SubmitVaccineOptOut submitOptOut,
      EventBus eventBus) {
    // Callers that already hold resolved dependencies can build the ViewModel here without
    // providers. get also goes through this method, so both paths construct the ViewModel the same
    // way.
    return new VaccineSubmissionViewModel(handle, loadOrganizations, loadVaccines, loadManufacturer, loadDoses, submitVaccination, submitOptOut, eventBus);
  }
}
