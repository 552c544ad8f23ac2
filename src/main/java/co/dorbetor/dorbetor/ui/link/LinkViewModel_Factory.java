/*
 * Builds LinkViewModel instances for Dagger from thirteen providers, one per LinkViewModel
 * constructor parameter. The constructor only stores them, and nothing is resolved until get() is
 * called. Each get() pulls one value from every provider and passes them to newInstance, which
 * calls the LinkViewModel constructor in the same argument order. create wraps the constructor as
 * a static entry point, and newInstance lets callers skip the providers entirely.
 */
package co.dorbetor.dorbetor.ui.link;

import androidx.lifecycle.SavedStateHandle;

import co.dorbetor.base.actions.ProfileTasks;
import co.dorbetor.dorbetor.arch.PermissionChecker;
import co.dorbetor.domain.usecases.linking.CheckCommunicationMethod;
import co.dorbetor.domain.usecases.linking.LinkWithEmployer;
import co.dorbetor.domain.usecases.linking.RequestCode;
import co.dorbetor.domain.usecases.linking.SaveEmployer;
import co.dorbetor.domain.usecases.linking.ValidateEmail;
import co.dorbetor.domain.usecases.linking.ValidateEmployeeIdentifier;
import co.dorbetor.domain.usecases.linking.ValidatePhoneNumber;
import co.dorbetor.domain.usecases.linking.VerifyCode;
import co.dorbetor.profile.usecases.GetProfile;
import co.dorbetor.profile.usecases.SetAfterLink;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkViewModel_Factory implements Factory<LinkViewModel> {
  // Supplies the SavedStateHandle, the first constructor argument, which lets the view model read
  // and keep saved state across recreation.
  private final Provider<SavedStateHandle> stateHandleProvider;

  // This provider field and each one after it serve exactly one LinkViewModel parameter, named
  // after that parameter with a Provider suffix; tasksProvider serves the ProfileTasks parameter
  // named tasks.
  private final Provider<ValidatePhoneNumber> validatePhoneNumberProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<ValidateEmployeeIdentifier> validateEmployeeIdentifierProvider;

  private final Provider<CheckCommunicationMethod> checkCommunicationMethodProvider;

  private final Provider<RequestCode> requestCodeProvider;

  private final Provider<VerifyCode> verifyCodeProvider;

  private final Provider<LinkWithEmployer> linkWithEmployerProvider;

  private final Provider<SaveEmployer> saveEmployerProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ProfileTasks> tasksProvider;

  private final Provider<SetAfterLink> setAfterLinkProvider;

  // Stores the providers without calling get() on any of them, so building the factory creates no
  // dependency.
  public LinkViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<ValidatePhoneNumber> validatePhoneNumberProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<ValidateEmployeeIdentifier> validateEmployeeIdentifierProvider,
      Provider<CheckCommunicationMethod> checkCommunicationMethodProvider,
      Provider<RequestCode> requestCodeProvider, Provider<VerifyCode> verifyCodeProvider,
      Provider<LinkWithEmployer> linkWithEmployerProvider,
      Provider<SaveEmployer> saveEmployerProvider, Provider<GetProfile> getProfileProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<ProfileTasks> tasksProvider,
      Provider<SetAfterLink> setAfterLinkProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.validatePhoneNumberProvider = validatePhoneNumberProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.validateEmployeeIdentifierProvider = validateEmployeeIdentifierProvider;
    this.checkCommunicationMethodProvider = checkCommunicationMethodProvider;
    this.requestCodeProvider = requestCodeProvider;
    this.verifyCodeProvider = verifyCodeProvider;
    this.linkWithEmployerProvider = linkWithEmployerProvider;
    this.saveEmployerProvider = saveEmployerProvider;
    this.getProfileProvider = getProfileProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.tasksProvider = tasksProvider;
    this.setAfterLinkProvider = setAfterLinkProvider;
  }

  @Override
  public LinkViewModel get() {
    // Resolves every provider in field order on each call, so each call yields a new LinkViewModel
    // built from whatever the providers return at that moment. If one provider throws, the later
    // ones are not resolved and no view model is constructed.
    return newInstance(stateHandleProvider.get(), validatePhoneNumberProvider.get(), validateEmailProvider.get(), validateEmployeeIdentifierProvider.get(), checkCommunicationMethodProvider.get(), requestCodeProvider.get(), verifyCodeProvider.get(), linkWithEmployerProvider.get(), saveEmployerProvider.get(), getProfileProvider.get(), permissionCheckerProvider.get(), tasksProvider.get(), setAfterLinkProvider.get());
  }

  // Static counterpart of the constructor that forwards the providers unchanged. Nothing is
  // cached, so two calls return two distinct factories over the same providers.
  public static LinkViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<ValidatePhoneNumber> validatePhoneNumberProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<ValidateEmployeeIdentifier> validateEmployeeIdentifierProvider,
      Provider<CheckCommunicationMethod> checkCommunicationMethodProvider,
      Provider<RequestCode> requestCodeProvider, Provider<VerifyCode> verifyCodeProvider,
      Provider<LinkWithEmployer> linkWithEmployerProvider,
      Provider<SaveEmployer> saveEmployerProvider, Provider<GetProfile> getProfileProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<ProfileTasks> tasksProvider,
      Provider<SetAfterLink> setAfterLinkProvider) {
    return new LinkViewModel_Factory(stateHandleProvider, validatePhoneNumberProvider, validateEmailProvider, validateEmployeeIdentifierProvider, checkCommunicationMethodProvider, requestCodeProvider, verifyCodeProvider, linkWithEmployerProvider, saveEmployerProvider, getProfileProvider, permissionCheckerProvider, tasksProvider, setAfterLinkProvider);
  }

  // Builds a LinkViewModel from already resolved dependencies. Because get() routes through here,
  // both paths wire the constructor arguments the same way.
  public static LinkViewModel newInstance(SavedStateHandle stateHandle,
      ValidatePhoneNumber validatePhoneNumber, ValidateEmail validateEmail,
      ValidateEmployeeIdentifier validateEmployeeIdentifier,
      CheckCommunicationMethod checkCommunicationMethod, RequestCode requestCode,
      VerifyCode verifyCode, LinkWithEmployer linkWithEmployer, SaveEmployer saveEmployer,
      GetProfile getProfile, PermissionChecker permissionChecker, ProfileTasks tasks,
      SetAfterLink setAfterLink) {
    // All thirteen parameter types are distinct, so putting an argument in the wrong position
    // fails to compile instead of silently swapping values.
    return new LinkViewModel(stateHandle, validatePhoneNumber, validateEmail, validateEmployeeIdentifier, checkCommunicationMethod, requestCode, verifyCode, linkWithEmployer, saveEmployer, getProfile, permissionChecker, tasks, setAfterLink);
  }
}
