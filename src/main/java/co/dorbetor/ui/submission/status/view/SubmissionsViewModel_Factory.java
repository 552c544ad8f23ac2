/*
 * Builds SubmissionsViewModel objects from three Dagger providers. The constructor, or create()
 * which wraps it, only stores the providers. Each get() pulls one value from every provider and
 * passes them, in constructor order, to newInstance(). The saved state handle, the GetSubmissions
 * interactor and the SnackbarManager are resolved anew on each get(), so whether they are shared
 * depends on how each provider is scoped.
 */
package co.dorbetor.ui.submission.status.view;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.domain.interactors.GetSubmissions;
import co.dorbetor.ui.compose.utils.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmissionsViewModel_Factory implements Factory<SubmissionsViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetSubmissions> getSubmissionsProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public SubmissionsViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetSubmissions> getSubmissionsProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getSubmissionsProvider = getSubmissionsProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public SubmissionsViewModel get() {
    // Each provider is asked in parameter order on every call, and nothing is cached here, so two
    // get() calls build two separate view models.
    return newInstance(stateHandleProvider.get(), getSubmissionsProvider.get(), snackbarManagerProvider.get());
  }

  public static SubmissionsViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetSubmissions> getSubmissionsProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new SubmissionsViewModel_Factory(stateHandleProvider, getSubmissionsProvider, snackbarManagerProvider);
  }

  public static SubmissionsViewModel newInstance(SavedStateHandle stateHandle,
      GetSubmissions getSubmissions, SnackbarManager snackbarManager) {
    return new SubmissionsViewModel(stateHandle, getSubmissions, snackbarManager);
  }
}
