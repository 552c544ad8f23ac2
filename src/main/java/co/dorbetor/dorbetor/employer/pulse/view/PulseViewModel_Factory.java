/*
 * Constructs PulseViewModel from a SavedStateHandle, the SubmitPulse use case, a LoadEmployers use
 * case and a ResourceHelper. get() asks each provider for a value in that order and passes the
 * values to newInstance, which calls the PulseViewModel constructor. create() only wraps the
 * providers, so nothing is resolved until get() runs.
 */
package co.dorbetor.dorbetor.employer.pulse.view;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.dorbetor.employer.pulse.usecases.SubmitPulse;
import co.dorbetor.profile.usecases.LoadEmployers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulseViewModel_Factory implements Factory<PulseViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<SubmitPulse> submitPulseProvider;

  private final Provider<LoadEmployers> loadEmployersProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  public PulseViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<SubmitPulse> submitPulseProvider,
      Provider<LoadEmployers> loadEmployersProvider, Provider<ResourceHelper> resourcesProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.submitPulseProvider = submitPulseProvider;
    this.loadEmployersProvider = loadEmployersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PulseViewModel get() {
    // The arguments must stay in the constructor's parameter order. Each get() resolves all four
    // providers again and builds a new PulseViewModel with new.
    return newInstance(stateHandleProvider.get(), submitPulseProvider.get(), loadEmployersProvider.get(), resourcesProvider.get());
  }

  public static PulseViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<SubmitPulse> submitPulseProvider,
      Provider<LoadEmployers> loadEmployersProvider, Provider<ResourceHelper> resourcesProvider) {
    return new PulseViewModel_Factory(stateHandleProvider, submitPulseProvider, loadEmployersProvider, resourcesProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. The result is not
   * null-checked because it comes from a constructor.
   */
  public static PulseViewModel newInstance(SavedStateHandle stateHandle,
      SubmitPulse submitPulse, LoadEmployers loadEmployers, ResourceHelper resources) {
    return new PulseViewModel(stateHandle, submitPulse, loadEmployers, resources);
  }
}
