/*
 * Links the stored profile to employers, checks and verifies a communication method through remote
 * services, and keeps linked employers in local preferences. Each network method first reports
 * InProgress on the caller's thread and reads the profile uid from DataProcessor. It then launches
 * a coroutine on this class's own IO scope, so the final Success or Failure callback arrives on a
 * background thread. saveEmployer runs synchronously: it merges employers into a JSON string,
 * marks the session active and broadcasts a badge update on the bus. Entry validation uses
 * Android's Patterns matchers and touches no state.
 */
package co.dorbetor.domain.repositories.linking

import android.util.Patterns

import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.extensions.unique
import co.dorbetor.base.gson
import co.dorbetor.dorbetor.network.config.api.APIService
import co.dorbetor.data.entities.EmailLink
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.PhoneNumberLink
import co.dorbetor.data.entities.linking.LinkingResult
import co.dorbetor.data.entities.linking.UserEntryType
import co.dorbetor.data.entities.orEmpty
import co.dorbetor.data.entities.verification.CommunicationType
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.repositories.linking.CheckMethodState
import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.data.repositories.linking.LinkingState
import co.dorbetor.data.repositories.linking.RequestCodeState
import co.dorbetor.data.repositories.linking.VerifyCodeState
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.ServerError
import co.dorbetor.domain.api.ProfileService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class delegates CoroutineScope to a scope on Dispatchers.IO, so each launch below runs off
 * the main thread, and callbacks invoked inside it do too.
 */
class RealLinkingRepository(
    private val processor: DataProcessor,
    private val bus: EventBus,
    private val api: APIService,
    private val profileApi: ProfileService
) : LinkingRepository, NetworkRequest, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * The result comes straight from a Patterns matcher for the chosen entry type, and an empty
     * entry is always false.
     */
    override fun validateUserEntry(type: UserEntryType, entry: String): Boolean {
        return when (type) {
            UserEntryType.phone -> validatePhoneNumber(entry)
            UserEntryType.email -> validateEmail(entry)
            UserEntryType.id -> validateEmployeeIdentifier(entry)
        }
    }

    /**
     * InProgress is sent before dispatching, so the caller sees it even when linkPhone fails at
     * once on a short number.
     */
    override fun linkWithEmployer(type: UserEntryType, entry: String, callback: (LinkingState) -> Unit) {
        callback(LinkingState.InProgress)

        when (type) {
            UserEntryType.phone -> linkPhone(entry, callback)
            UserEntryType.email -> linkEmail(entry, callback)
            UserEntryType.id -> linkEmail(entry, callback)
        }
    }

    override fun checkCommunicationMethod(
        type: CommunicationType,
        entry: String,
        callback: (CheckMethodState) -> Unit
    ) {
        callback(CheckMethodState.InProgress)

        // The uid is read on the caller's thread, before the coroutine starts, and is passed to
        // the API as read.
        val uid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        launch {
            val response = safeApiCall(Dispatchers.IO) {
                api.checkCommunicationMethod(uid, type, entry)
            }

            // Each of the four NetworkResponse cases ends in exactly one callback, so a caller
            // gets InProgress and then one final state.
            when (response) {
                is NetworkResponse.Success -> {
                    callback(CheckMethodState.Success)
                }
                is NetworkResponse.GenericError -> {
                    // A server body carried in the exception text is parsed for a message, and the
                    // fixed text is used when parsing gives none.
                    val message = ServerError.fromBody(response.exception.localizedMessage)?.message ?: "Unable to check. Please try again"
                    callback(CheckMethodState.Failure(message, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    // Network errors have no HTTP status, so -1 is reported as the code.
                    callback(CheckMethodState.Failure("Unable to check. Please try again", -1))
                }
                is NetworkResponse.ServerError -> {
                    callback(CheckMethodState.Failure(response.error.message ?: "Unable to check. Please try again", response.code))
                }
            }
        }
    }

    /**
     * This follows the same flow as checkCommunicationMethod, with its own fallback text, and
     * calls the code-request endpoint.
     */
    override fun requestVerificationCode(
        type: CommunicationType,
        entry: String,
        callback: (RequestCodeState) -> Unit
    ) {
        callback(RequestCodeState.InProgress)

        val uid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        launch {
            val response = safeApiCall(Dispatchers.IO) {
                api.requestVerificationCode(uid, type, entry)
            }

            when (response) {
                is NetworkResponse.Success -> {
                    callback(RequestCodeState.Success)
                }
                is NetworkResponse.GenericError -> {
                    val message = ServerError.fromBody(response.exception.localizedMessage)?.message ?: "Unable to request a code. Please try again"
                    callback(RequestCodeState.Failure(message, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    callback(RequestCodeState.Failure("Unable to request a code. Please try again", -1))
                }
                is NetworkResponse.ServerError -> {
                    callback(RequestCodeState.Failure(response.error.message ?: "Unable to request a code. Please try again", response.code))
                }
            }
        }
    }

    /**
     * Only the code and the stored uid are sent, so the method or entry being verified is not
     * passed here.
     */
    override fun verifyCode(code: String, callback: (VerifyCodeState) -> Unit) {
        callback(VerifyCodeState.InProgress)

        val uid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        launch {
            val response = safeApiCall(Dispatchers.IO) {
                api.checkVerificationCode(uid, code)
            }

            when (response) {
                is NetworkResponse.Success -> {
                    callback(VerifyCodeState.Success)
                }
                is NetworkResponse.GenericError -> {
                    val message = ServerError.fromBody(response.exception.localizedMessage)?.message ?: "Unable to verify. Please try again"
                    callback(VerifyCodeState.Failure(message, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    callback(VerifyCodeState.Failure("Unable to verify. Please try again", -1))
                }
                is NetworkResponse.ServerError -> {
                    callback(VerifyCodeState.Failure(response.error.message ?: "Unable to verify. Please try again", response.code))
                }
            }
        }
    }

    /**
     * Returns Missing, Duplicate or Success, and writes preferences or broadcasts only on Success.
     */
    override fun saveEmployer(employerList: EmployerList): LinkingResult {
        // An empty incoming list returns before any read or write.
        if (employerList.linked.isEmpty()) return LinkingResult.Missing

        val storedEmployers = processor.fetchStringValueForKey("PREF_EMPLOYER_VALUES")

        // On first save, the whole incoming list is stored as JSON, unchanged.
        if (storedEmployers.isMissing()) {
            processor.saveStringValueForKey("PREF_EMPLOYER_VALUES", gson.toJson(employerList))
        } else {
            val cachedList = gson.fromJson(storedEmployers, EmployerList::class.java)
            // When unique returns nothing new, Duplicate is returned, so the session flag and
            // badge broadcast are skipped.
            val uniqueList = cachedList.linked.unique(employerList.linked)

            if (uniqueList.isEmpty()) {
                return LinkingResult.Duplicate
            } else {
                cachedList.linked = cachedList.linked + uniqueList
                // distinctBy keeps the first entry for each organizationUid, so an entry already
                // in the cache wins over a new one with the same uid.
                cachedList.linked = cachedList.linked.distinctBy { it.organizationUid }
                val json = gson.toJson(cachedList)
                processor.saveStringValueForKey("PREF_EMPLOYER_VALUES", json)
            }
        }

        // Both the first save and the merge path reach this line, so every Success marks the
        // session active before the badge broadcast.
        processor.saveBooleanValueForKey("PREF_SESSION_ACTIVE", true)

        bus.broadcastBadgeUpdated()

        return LinkingResult.Success
    }

    private fun linkPhone(entry: String, callback: (LinkingState) -> Unit) {
        var phoneNumber: String = entry

        // Strip formatting characters, then reformat as XXX-XXX-XXXX
        phoneNumber = phoneNumber.replace(" ", "")
        phoneNumber = phoneNumber.replace("(", "")
        phoneNumber = phoneNumber.replace(")", "")
        phoneNumber = phoneNumber.replace("-", "")
        // Fewer than seven characters after stripping is reported as a failure. Example:
        // "(123) 456 7890" becomes "1234567890", then "123-4567890", then "123-456-7890". This
        // runs on the caller's thread, before any coroutine starts.
        if (phoneNumber.length < 7) {
            // This failure is sent synchronously, right after InProgress, and no request is made.
            callback(LinkingState.Failure("Unable to verify. Please try again"))
            return
        }
        // After the first dash the string is at least eight characters, so substring(0, 7) below
        // cannot go out of range. For example, "1234567" becomes "123-4567" and then "123-456-7".
        phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, phoneNumber.length)
        phoneNumber = phoneNumber.substring(0, 7) + "-" + phoneNumber.substring(7, phoneNumber.length)

        // Only the reformatted number is sent, so extra digits stay after the second dash.
        val uid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        launch {
            val response = safeApiCall(Dispatchers.IO) {
                // The content type is passed explicitly as a header argument with the phone link
                // body.
                profileApi.linkWithPhoneNumber("application/json", uid, PhoneNumberLink(phoneNumber))
            }

            when (response) {
                is NetworkResponse.Success -> {
                    callback(LinkingState.Success(response.value))
                }
                is NetworkResponse.GenericError -> {
                    val message = ServerError.fromBody(response.exception.localizedMessage)?.message ?: "Unable to verify. Please try again"
                    callback(LinkingState.Failure(message))
                }
                is NetworkResponse.NetworkError -> {
                    callback(LinkingState.Failure("Unable to verify. Please try again"))
                }
                is NetworkResponse.ServerError -> {
                    callback(LinkingState.Failure(response.error.message ?: "Unable to verify. Please try again"))
                }
            }
        }
    }

    /**
     * Unlike the other requests, this one calls the service directly instead of through
     * safeApiCall, so failures are mapped here.
     */
    private fun linkEmail(entry: String, callback: (LinkingState) -> Unit) {
        val uid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        launch {
            // Any thrown exception becomes a generic failure, and return@launch ends the coroutine
            // so no second callback follows.
            val response = try {
                profileApi.linkWithEmail("application/json", uid, EmailLink(entry))
            } catch (e: Exception) {
                callback(LinkingState.Failure("Unable to verify. Please try again"))
                return@launch
            }
            if (response.isSuccessful) {
                // A successful response with an empty body still reports Success, with the list
                // from orEmpty.
                val employerList = response.body().orEmpty()
                callback(LinkingState.Success(employerList))
            } else {
                // The failure text is the HTTP response message, not a parsed server error body.
                callback(LinkingState.Failure(response.message()))
            }
        }
    }

    private fun validatePhoneNumber(phoneNumber: String): Boolean {
        // The length check makes an empty string false without running the matcher.
        return phoneNumber.isNotEmpty() && Patterns.PHONE.matcher(phoneNumber).matches()
    }

    private fun validateEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * This uses the same email pattern as validateEmail, so it accepts only entries shaped like an
     * email address.
     */
    private fun validateEmployeeIdentifier(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
