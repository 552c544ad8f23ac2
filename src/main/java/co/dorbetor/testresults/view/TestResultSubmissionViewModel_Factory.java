/*
 * Dagger factory that builds TestResultSubmissionViewModel from six dependencies: a
 * SavedStateHandle, a ResourceHelper, the LoadOrganizations, IsPassFailEnabled and
 * SubmitTestResultRecord use cases, and an EventBus. The constructor and create only store
 * providers; nothing is resolved until get runs, which pulls each provider once and calls
 * newInstance. Each get therefore builds a new ViewModel, and keeping one per screen is left to
 * whatever calls this factory.
 */
package co.dorbetor.testresults.view;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.eventbus.EventBus;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.domain.usecases.testresult.IsPassFailEnabled;
import co.dorbetor.domain.usecases.testresult.LoadOrganizations;
import co.dorbetor.domain.usecases.testresult.SubmitTestResultRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestResultSubmissionViewModel_Factory implements Factory<TestResultSubmissionViewModel> {
  /**
   * Provider of the saved state handed to the ViewModel; it is read only inside get, so the handle
   * in effect at that call is the one used.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<LoadOrganizations> loadOrganizationsProvider;

  private final Provider<IsPassFailEnabled> isPassFailEnabledProvider;

  private final Provider<SubmitTestResultRecord> submitTestResultProvider;

  private final Provider<EventBus> eventBusProvider;

  public TestResultSubmissionViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ResourceHelper> resourcesProvider,
      Provider<LoadOrganizations> loadOrganizationsProvider,
      Provider<IsPassFailEnabled> isPassFailEnabledProvider,
      Provider<SubmitTestResultRecord> submitTestResultProvider,
      Provider<EventBus> eventBusProvider) {
    this.handleProvider = handleProvider;
    this.resourcesProvider = resourcesProvider;
    this.loadOrganizationsProvider = loadOrganizationsProvider;
    this.isPassFailEnabledProvider = isPassFailEnabledProvider;
    this.submitTestResultProvider = submitTestResultProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TestResultSubmissionViewModel get() {
    // Arguments are resolved left to right in constructor order; reordering the constructor
    // parameters requires the same change here and in newInstance.
    return newInstance(handleProvider.get(), resourcesProvider.get(), loadOrganizationsProvider.get(), isPassFailEnabledProvider.get(), submitTestResultProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers build the factory without
   * naming the class's constructor.
   */
  public static TestResultSubmissionViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<LoadOrganizations> loadOrganizationsProvider,
      Provider<IsPassFailEnabled> isPassFailEnabledProvider,
      Provider<SubmitTestResultRecord> submitTestResultProvider,
      Provider<EventBus> eventBusProvider) {
    return new TestResultSubmissionViewModel_Factory(handleProvider, resourcesProvider, loadOrganizationsProvider, isPassFailEnabledProvider, submitTestResultProvider, eventBusProvider);
  }

  /**
   * Builds the ViewModel directly from already resolved values, bypassing the providers; get
   * routes every call through here.
   */
  public static TestResultSubmissionViewModel newInstance(SavedStateHandle handle,
      ResourceHelper resources, LoadOrganizations loadOrganizations,
      IsPassFailEnabled isPassFailEnabled, SubmitTestResultRecord submitTestRecord,
      EventBus eventBus) {
    return new TestResultSubmissionViewModel(handle, resources, loadOrganizations, isPassFailEnabled, submitTestRecord, eventBus);
  }
}
