/*
 * Runs an account-linking flow: the user picks phone or email, enters a value, requests a code,
 * verifies it, and then the employer link is made and saved before the app routes home. The view
 * sends events through process, which passes each one to a private step. Steps answer with
 * one-shot effects on effects and change screens through a NavController, which must be set with
 * setNavigator before any event that navigates. The chosen entry type and the entered value are
 * kept in SavedStateHandle under "type" and "entry" so that steps on later screens can read them.
 * Each network step collects a flow of in-progress, success and failure states and turns them into
 * progress, error or navigation effects.
 */
package co.dorbetor.dorbetor.ui.link

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import co.dorbetor.base.actions.ProfileTasks
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.PermissionChecker
import co.dorbetor.dorbetor.arch.ViewModelContract
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.DismissKeyboard
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.HideProgress
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.ShowErrorWithOk
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.ShowErrorWithRetry
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.ShowProgress
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.ToastMessage
import co.dorbetor.dorbetor.ui.link.LinkViewStateEffect.UpdateInputMethod
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.linking.LinkingResult
import co.dorbetor.data.entities.linking.UserEntryType
import co.dorbetor.data.entities.verification.CommunicationType
import co.dorbetor.data.entities.verification.isCommunicationMethodNotVerified
import co.dorbetor.data.entities.verification.isVerificationExpired
import co.dorbetor.data.entities.verification.isVerificationIncorrect
import co.dorbetor.data.repositories.linking.CheckMethodState
import co.dorbetor.data.repositories.linking.LinkingState
import co.dorbetor.data.repositories.linking.RequestCodeState
import co.dorbetor.data.repositories.linking.VerifyCodeState
import co.dorbetor.domain.usecases.linking.CheckCommunicationMethod
import co.dorbetor.domain.usecases.linking.LinkWithEmployer
import co.dorbetor.domain.usecases.linking.RequestCode
import co.dorbetor.domain.usecases.linking.SaveEmployer
import co.dorbetor.domain.usecases.linking.ValidateEmail
import co.dorbetor.domain.usecases.linking.ValidateEmployeeIdentifier
import co.dorbetor.domain.usecases.linking.ValidatePhoneNumber
import co.dorbetor.domain.usecases.linking.VerifyCode
import co.dorbetor.profile.usecases.GetProfile
import co.dorbetor.profile.usecases.SetAfterLink

import com.zhuinden.eventemitter.EventEmitter
import com.zhuinden.eventemitter.EventSource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * All use cases are injected, and the only view-side object held is the NavController. Every
 * asynchronous step runs in viewModelScope, so its collection is cancelled when this view model is
 * cleared.
 */
@HiltViewModel
class LinkViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val validatePhoneNumber: ValidatePhoneNumber,
    private val validateEmail: ValidateEmail,
    private val validateEmployeeIdentifier: ValidateEmployeeIdentifier,
    private val checkCommunicationMethod: CheckCommunicationMethod,
    private val requestCode: RequestCode,
    private val verifyCode: VerifyCode,
    private val linkWithEmployer: LinkWithEmployer,
    private val saveEmployer: SaveEmployer,
    private val getProfile: GetProfile,
    private val permissionChecker: PermissionChecker,
    private val tasks: ProfileTasks,
    private val setAfterLink: SetAfterLink
) : ViewModel(), ViewModelContract<LinkViewStateEvent> {

    /**
     * The emitter stays private so that only this class can push effects. The view observes the
     * same object through the read-only EventSource below.
     */
    private val effectsEmitter = EventEmitter<LinkViewStateEffect>()
    val effects: EventSource<LinkViewStateEffect> = effectsEmitter
    /**
     * This is lateinit, so any navigating step that runs before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: NavController

    fun setNavigator(navController: NavController) {
        navigator = navController
    }

    override fun process(event: LinkViewStateEvent) {
        when (event) {
            is LinkViewStateEvent.MobilePhoneSelected -> navigateToPhoneLink()
            is LinkViewStateEvent.EmailSelected -> navigateToEmailLink()
            is LinkViewStateEvent.SetupUserInput -> setupUserInput(event.args)
            is LinkViewStateEvent.ValidateUserInput -> validateInput(event.entry.trim())
            LinkViewStateEvent.SetupCodeEntry -> setupCodeEntry()
            is LinkViewStateEvent.VerifyCodeEntered -> verifyCodeEntered(event.code)
        }
    }

    /**
     * With no saved locations the user goes straight home. With at least one location, home is
     * reached only if background location access is granted; otherwise the location opt-in screen
     * opens first.
     */
    private fun navigateToHome() {
        if (getProfile().locations.isEmpty()) {
            navigator.navigate(R.id.action_goto_home)
        } else {
            if (permissionChecker.hasBackgroundLocationAccess())
                navigator.navigate(R.id.action_goto_home)
            else navigator.navigate(R.id.action_goto_location_optin)
        }
    }

    private fun navigateToPhoneLink() {
        // The type is stored before navigating so that the next screen's SetupUserInput and
        // ValidateUserInput can find it. setupUserInput reads the title back from the "viewTitle"
        // bundle key.
        stateHandle.set("type", UserEntryType.phone)
        navigator.navigate(R.id.action_link_via_phone, bundleOf("viewTitle" to "Phone Number"))
    }

    private fun navigateToEmailLink() {
        stateHandle.set("type", UserEntryType.email)
        navigator.navigate(R.id.action_link_via_email, bundleOf("viewTitle" to "Company Email"))
    }

    private fun navigateToIdLink() {
        stateHandle.set("type", UserEntryType.id)
        navigator.navigate(R.id.action_link_via_id)
    }

    private fun navigateToCodeVerify() {
        navigator.navigate(R.id.action_verify_code)
    }

    private fun setupCodeEntry() {
        // With no stored type, nothing is emitted. Code entry is numeric and is sent with an empty
        // filter array, so no length filter is passed along from the earlier input step.
        val type = stateHandle.get<UserEntryType>("type") ?: return
        emit(UpdateInputMethod(entryType = type, inputType = InputType.TYPE_CLASS_NUMBER, inputFilters = arrayOf()))
    }

    /**
     * Builds the input configuration for the stored type. Phone input is capped at 14 characters
     * and email at 70. Id relies on the defaults of UpdateInputMethod for input type, filters and
     * hint. A missing title becomes "".
     */
    private fun setupUserInput(args: Bundle) {
        val type = stateHandle.get<UserEntryType>("type") ?: return
        val method = when (type) {
            UserEntryType.phone -> {
                UpdateInputMethod(
                    entryType = UserEntryType.phone, inputType = InputType.TYPE_CLASS_PHONE,
                    inputFilters = arrayOf(InputFilter.LengthFilter(14)), title = args.getString("viewTitle", ""),
                    hint = R.string.hintEditTextPhoneNumber
                )
            }
            UserEntryType.email -> {
                UpdateInputMethod(
                    entryType = UserEntryType.email, inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                    inputFilters = arrayOf(InputFilter.LengthFilter(70)), title = args.getString("viewTitle", ""),
                    hint = R.string.hintEditTextEmail
                )
            }
            UserEntryType.id -> {
                UpdateInputMethod(
                    entryType = UserEntryType.id, title = args.getString("viewTitle", "")
                )
            }
        }
        emit(method)
    }

    private fun validateInput(entry: String) {
        // A missing type produces the same toast as a rejected value, and the method returns
        // before anything is stored.
        val type = stateHandle.get<UserEntryType>("type") ?: kotlin.run {
            emit(ToastMessage(R.string.invalidDataProvided))
            return
        }
        // The entry is stored before validation, so even a rejected value replaces the previous
        // one. verifyCodeEntered and save read this key later.
        stateHandle.set("entry", entry)
        // Only email uses the email channel; phone and id entries both map to sms.
        val commType = if (type == UserEntryType.email) CommunicationType.email else CommunicationType.sms
        when (type) {
            UserEntryType.phone -> {// phone
                // Each branch follows the same shape: if the validator accepts the entry, a code
                // is requested; otherwise only a toast is shown and no progress appears.
                if (validatePhoneNumber(entry)) {
                    requestVerificationCode(commType, entry)
                } else emit(ToastMessage(R.string.invalidDataProvided)) // invalid phone
            }
            UserEntryType.email -> {// email
                if (validateEmail(entry)) {
                    requestVerificationCode(commType, entry)
                } else emit(ToastMessage(R.string.invalidDataProvided)) // invalid email
            }
            UserEntryType.id -> {// id
                if (validateEmployeeIdentifier(entry)) {
                    requestVerificationCode(commType, entry)
                } else emit(ToastMessage(R.string.invalidDataProvided)) // invalid id
            }
        }
    }

    private fun checkCommMethod(type: UserEntryType, entry: String, onNotRequired: () -> Unit) {
        viewModelScope.launch {
            when (type) {
                UserEntryType.email, UserEntryType.phone -> {
                    val commType = if (type == UserEntryType.email) CommunicationType.email else CommunicationType.sms
                    checkCommunicationMethod(commType, entry).collect {
                        when {
                            it is CheckMethodState.InProgress -> emit(ShowProgress(R.string.emptyString))
                            it is CheckMethodState.Success -> {
                                emit(HideProgress)
                                onNotRequired()
                            }
                            it is CheckMethodState.Failure -> {
                                if (it.code.isCommunicationMethodNotVerified()) requestVerificationCode(commType, entry)
                                else {
                                    emit(HideProgress)
                                    emit(ShowErrorWithOk(ErrorBody(it.message)))
                                }
                            }
                        }
                    }
                }
                UserEntryType.id -> onNotRequired()
            }
        }
    }

    /**
     * Progress is shown on InProgress. Success hides it and opens the code verification screen,
     * while Failure hides it and offers a retry dialog.
     */
    private fun requestVerificationCode(commType: CommunicationType, entry: String) {
        viewModelScope.launch {
            // Progress stays visible from InProgress until Success or Failure hides it. The failure
            // dialog offers a retry or a way out.
            requestCode(commType, entry).collect {
                when (it) {
                    is RequestCodeState.InProgress -> emit(ShowProgress(R.string.emptyString))
                    is RequestCodeState.Success -> {
                        emit(HideProgress)
                        navigateToCodeVerify()
                    }
                    is RequestCodeState.Failure -> {
                        emit(HideProgress)
                        // Cancelling the dialog dismisses the keyboard and leaves the flow through
                        // navigateToHome rather than returning to the entry screen.
                        emit(
                            ShowErrorWithRetry(
                                it.message,
                                onRetry = {
                                    viewModelScope.launch {
                                        // Retry starts a new coroutine, waits 300 ms and then
                                        // calls this method again with the same channel and entry,
                                        // which starts a fresh request and a fresh collection.
                                        delay(300)
                                        requestVerificationCode(commType, entry)
                                    }
                                },
                                onCancel = {
                                    effectsEmitter.emit(DismissKeyboard)
                                    navigateToHome()

                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Success does not hide the progress shown on InProgress. link shows its own linking progress,
     * and save hides it once saving finishes.
     */
    private fun verifyCodeEntered(code: String) {
        viewModelScope.launch {
            verifyCode(code).collect {
                when (it) {
                    is VerifyCodeState.InProgress -> emit(ShowProgress(R.string.verification_code))
                    is VerifyCodeState.Success -> {
                        // return@collect only skips handling of this one emission, so linking does
                        // not start when no type is stored.
                        val type = stateHandle.get<UserEntryType>("type") ?: return@collect
                        // A missing entry becomes "" and linking still goes ahead with that empty
                        // value.
                        val entry = stateHandle.get<String>("entry") ?: ""
                        link(type, entry)//link
                    }
                    is VerifyCodeState.Failure -> {
                        emit(HideProgress)
                        // Only expired or incorrect codes get a "Resend" dialog. Any other failure
                        // code gets a plain OK dialog.
                        if (it.code.isVerificationExpired() || it.code.isVerificationIncorrect()) {
                            emit(
                                ShowErrorWithRetry(
                                    it.message,
                                    "Resend",
                                    onRetry = {
                                        viewModelScope.launch {
                                            delay(300)
                                            // After a 300 ms pause, the retry requests a new
                                            // code for the saved entry.
                                            val type = stateHandle.get<UserEntryType>("type") ?: return@launch
                                            // The resend reads type and entry from the state
                                            // handle instead of capturing them, so it uses the
                                            // latest stored entry. If either is missing, nothing
                                            // is requested.
                                            val entry = stateHandle.get<String>("entry") ?: return@launch
                                            val commType = if (type == UserEntryType.email) CommunicationType.email else CommunicationType.sms
                                            // The user stays on the verification screen here:
                                            // Success only hides progress and does not navigate,
                                            // unlike requestVerificationCode.
                                            requestCode(commType, entry).collect { state ->
                                                when (state) {
                                                    is RequestCodeState.InProgress -> emit(ShowProgress(R.string.emptyString))
                                                    is RequestCodeState.Success -> emit(HideProgress)
                                                    is RequestCodeState.Failure -> {
                                                        emit(HideProgress)
                                                        emit(ShowErrorWithOk(ErrorBody(state.message)))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                            )
                        } else {
                            // Progress was already hidden above, so this failure only shows the
                            // message with an OK button.
                            emit(ShowErrorWithOk(ErrorBody(it.message)))
                        }
                    }
                }
            }
        }
    }

    /**
     * InProgress is matched by equality and the other states by type. On Success the employer list
     * goes to save, which hides progress. Every Failure shows the same service-unavailable toast
     * regardless of its cause.
     */
    private fun link(type: UserEntryType, entry: String) {
        viewModelScope.launch {
            linkWithEmployer(type, entry).collect {
                when {
                    it == LinkingState.InProgress -> emit(ShowProgress(R.string.linking))
                    it is LinkingState.Success -> save(it.employerList)
                    it is LinkingState.Failure -> {
                        emit(HideProgress)
                        emit(ToastMessage(R.string.serviceUnavailable))
                    }
                }
            }
        }
    }

    /**
     * saveEmployer is called directly on the collecting coroutine, and its result decides where
     * the user goes next.
     */
    private fun save(employerList: EmployerList) {
        val result = saveEmployer(employerList)
        emit(HideProgress)
        when (result) {
            // Duplicate counts as linked, just like Success: both show the success toast, dismiss
            // the keyboard, set the after-link flag to true and route home.
            LinkingResult.Success, LinkingResult.Duplicate -> {
                emit(ToastMessage(R.string.successLinlingResponse))
                effectsEmitter.emit(DismissKeyboard)
                setAfterLink(true)
                navigateToHome()
            }
            // Missing keeps the user on the current screen and formats the stored entry into the
            // no-account message, using "" if no entry is stored.
            LinkingResult.Missing -> {
                val entry = stateHandle.get<String>("entry") ?: ""
                emit(ShowErrorWithOk(ErrorBody(formattedArgs = listOf(entry), messageRes = R.string.no_account_found_verify)))
            }
        }
    }

    /**
     * Shorthand for effectsEmitter.emit. The lambdas above call the emitter directly, but both
     * reach the same emitter.
     */
    private fun emit(effect: LinkViewStateEffect) = effectsEmitter.emit(effect)

}
