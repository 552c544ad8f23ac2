/*
 * Drives an illness report form, mirroring the user's choices into a SavedStateHandle under the
 * keys onsite, reasonUid, employers and details, alongside the view state. Loading fetches reasons
 * and reporting-enabled employers through the use cases, restores earlier choices from the handle,
 * and selects the only employer when exactly one exists. Each selection handler writes the handle
 * before setState, because isCriteriaMet reads only the handle to decide whether sending is
 * allowed. Sending builds a CollatedIllnessReport, collects the SendReport flow and turns each
 * SendReportState into effects: in-flight indicators, an error with retry, a toast with deep-link
 * navigation, or a queued submission.
 */
package co.dorbetor.illness.view

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.arch.ViewModelContract
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.data.entities.reporting.CollatedIllnessReport
import co.dorbetor.data.repositories.SendReportState
import co.dorbetor.illness.R
import co.dorbetor.illness.data.ReportingUiEmployer
import co.dorbetor.illness.data.ReportingUiReason
import co.dorbetor.illness.usecases.GetReportingEmployers
import co.dorbetor.illness.usecases.GetReportingReasons
import co.dorbetor.illness.usecases.SendReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReportingViewModel private constructor(
    private val stateHandle: SavedStateHandle,
    private val navigator: NavigationDispatcher,
    private val getReasons: GetReportingReasons,
    private val getEmployers: GetReportingEmployers,
    private val sendReport: SendReport
) :
    CTGViewModel<ReportingViewState, ReportingViewEvent, ReportingViewEffect>(ReportingViewState()),
    ViewModelContract<ReportingViewEvent> {

    companion object {
        /**
         * The constructor is private, so this is how instances are built; arguments pass straight
         * through in the same order.
         */
        internal fun create(
            state: SavedStateHandle,
            navigationDispatcher: NavigationDispatcher,
            getReasons: GetReportingReasons,
            getEmployers: GetReportingEmployers,
            sendReport: SendReport
        ): ReportingViewModel =
            ReportingViewModel(
                state,
                navigationDispatcher,
                getReasons,
                getEmployers,
                sendReport
            )
    }

    override fun process(event: ReportingViewEvent) {
        when (event) {
            // Employer toggles are routed to onLocationChanged, which keeps the selected employer
            // uids in the handle.
            ReportingViewEvent.Load -> load()
            is ReportingViewEvent.OnPresenceSelected -> onPresenceSelected(event.onsite)
            is ReportingViewEvent.OnReasonSelected -> onReasonSelected(event.uid)
            is ReportingViewEvent.OnEmployerToNotifySelected -> onLocationChanged(
                event.uid,
                event.selected
            )
            is ReportingViewEvent.OnExtraInfoChanged -> onDetailsChanged(event.text)
            ReportingViewEvent.Send -> informOfIllness()
        }
    }

    private fun load() {
        // A saved boolean is wrapped as OnSiteChoice(true, choice), the same way
        // onPresenceSelected does; a missing key gives null, which setState later replaces with
        // the default OnSiteChoice().
        val onsite = stateHandle.get<Boolean>("onsite")?.let { choice -> OnSiteChoice(true, choice) }
        val reasonUid = stateHandle.get<String>("reasonUid")
        val employers = stateHandle.get<List<String>>("employers") ?: emptyList()
        val details = stateHandle.get<String>("details") ?: ""

        viewModelScope.launch {
            // ShowProgress here and HideProgress after setState bracket both fetches, which run
            // one after the other inside this coroutine.
            emitEffect(ReportingViewEffect.ShowProgress)
            val reasons = getReasons()
            // A reason is marked selected only when its uid equals the saved reasonUid, so with
            // nothing saved every reason starts unselected.
            val reasonState = reasons.map { reason ->
                ReportingUiReason(
                    reason.uid,
                    reason.label,
                    reasonUid == reason.uid
                )
            }
            // Employers without reportingEnabled are dropped; the rest are selected when their
            // accountUid is in the saved list, and carry their reason uids so onReasonSelected can
            // enable them per reason.
            val employerState = getEmployers()
                .filter { employer -> employer.reportingEnabled }.map { employer ->
                    ReportingUiEmployer(
                        employer.accountUid,
                        employer.organizationName,
                        false,
                        employers.contains(employer.accountUid),
                        employer.reportingReasons.map { reason -> reason.uid }
                    )
                }
            // if there is only one employer to send the report to, select it
            // as a convenience for the user
            val shownEmployers = if (employerState.size == 1) {
                // The auto-selected uid is also written to the handle, so isCriteriaMet below
                // counts it: one employer "a" leaves employers = ["a"] in the handle.
                employerState.map { employer -> employer.copy(selected = true) }.also { autoSelected ->
                    stateHandle.set("employers", autoSelected.map { employer -> employer.uid })
                }
            } else {
                employerState
            }

            // criteriaMet is computed after the handle writes above, so restored or auto-selected
            // choices can make the form sendable right after load.
            setState {
                copy(
                    onSite = onsite ?: OnSiteChoice(),
                    reasons = reasonState,
                    employers = shownEmployers,
                    extraInfo = details,
                    criteriaMet = isCriteriaMet()
                )
            }
            effectsEmitter.emit(ReportingViewEffect.HideProgress)
        }
    }

    private fun onPresenceSelected(onsite: Boolean) {
        // Written before setState so that isCriteriaMet sees the new choice.
        stateHandle.set("onsite", onsite)
        setState { copy(criteriaMet = isCriteriaMet(), onSite = OnSiteChoice(true, onsite)) }
    }

    private fun onReasonSelected(uid: String) {
        stateHandle.set("reasonUid", uid)
        // Exactly the reason with the given uid becomes selected, and every other reason is
        // cleared.
        val reasons = lastState.reasons.map { reason ->
            reason.copy(selected = reason.uid == uid)
        }
        // An employer is enabled only if its reasonUids contain the chosen reason; its selected
        // flag is left as it was.
        val employers = lastState.employers.map { employer ->
            employer.copy(enabled = employer.reasonUids.contains(uid))
        }
        setState { copy(criteriaMet = isCriteriaMet(), reasons = reasons, employers = employers) }
    }

    private fun onLocationChanged(uid: String, selected: Boolean) {
        val employers = stateHandle.get<List<String>>("employers") ?: emptyList()
        // For example, saved ["a", "b"] with "c" selected becomes ["a", "b", "c"], and deselecting
        // "a" then gives ["b", "c"].
        val updatedEmployers = if (selected) employers + uid else employers - uid
        stateHandle.set("employers", updatedEmployers)
        // UI selection is rebuilt from the updated uid list rather than toggled, so it stays in
        // step with the handle.
        val uiEmployers = lastState.employers
            .map { employer -> employer.copy(selected = updatedEmployers.contains(employer.uid)) }
        setState { copy(criteriaMet = isCriteriaMet(), employers = uiEmployers) }
    }

    private fun onDetailsChanged(text: String) {
        stateHandle.set("details", text)
        // Details must be non-empty for isCriteriaMet to pass, so clearing the text disables
        // sending.
        setState { copy(criteriaMet = isCriteriaMet(), extraInfo = text) }
    }

    /**
     * successes holds uids already reported in earlier attempts; they are left out of the
     * recipients of this attempt.
     */
    private fun informOfIllness(successes: List<String> = emptyList()) {
        val onSite = lastState.onSite.choice
        val reasonLabel = with(lastState) {
            // With no selected reason the label sent is an empty string.
            reasons
                .firstOrNull { reason -> reason.selected }
                ?.let { reason -> reason.label } ?: ""
        }
        val selectedEmployers =
            with(lastState) {
                employers.filter { employer -> employer.selected }
                    .map { employer -> employer.uid }

            }
        // Recipients are the selected uids minus successes: selected [a, b, c] with successes [a]
        // gives [b, c].
        val failures = selectedEmployers.toMutableList().apply { removeAll(successes) }.toList()
        val details = lastState.extraInfo
        val report = CollatedIllnessReport(onSite, reasonLabel, failures, details)
        viewModelScope.launch {
            // collect suspends this coroutine until the SendReport flow completes, handling each
            // state in order.
            return@launch sendReport(report).collect { state ->
                when (state) {
                    SendReportState.InProgress -> effectsEmitter.emit(ReportingViewEffect.ShowInFlight)
                    is SendReportState.Success -> {
                        effectsEmitter.emit(ReportingViewEffect.HideInFlight)
                        // A Success can still list failures; the dialog then offers a retry that
                        // skips everyone already reported, or a cancel that clears the form.
                        if (state.failures.isNotEmpty()) {
                            effectsEmitter.emit(
                                ReportingViewEffect.ShowErrorWithRetry(
                                    message = buildString {
                                        append("Failed to send a report to the following:\n")
                                        state.failures.forEach { failure ->
                                            append("- $failure\n")
                                        }

                                        append("\n")
                                        append("Please try again.")
                                    },
                                    retryLabel = "Retry",
                                    onRetry = {
                                        informOfIllness(
                                            successes + state.cases.map { submission ->
                                                submission.personUid
                                            }
                                        )
                                    },
                                    onCancel = {
                                        resetReport()
                                    }
                                )
                            )
                        } else {
                            effectsEmitter.emit(ReportingViewEffect.ToastMessage(R.string.sent))
                            // The toast is emitted, then a 300 ms pause passes before navigating.
                            delay(300)
                            navigator.emit { navController: NavController, _: Context ->
                                val uri = Uri.parse("https://app.illness-reporting.example/report")
                                // Navigation happens only when the graph declares this deep link;
                                // otherwise the user stays on the form.
                                if (navController.graph.hasDeepLink(uri)) {
                                    navController.navigate(
                                        uri,
                                    )
                                }
                            }
                        }
                    }
                    is SendReportState.Failure -> {
                        effectsEmitter.emit(ReportingViewEffect.HideInFlight)
                        effectsEmitter.emit(
                            ReportingViewEffect.ShowErrorWithRetry(
                                state.message,
                                "Retry",
                                {
                                    // This retry passes no successes, so every selected employer
                                    // is sent to again; the cancel action does nothing.
                                    informOfIllness()
                                },
                                {
                                }
                            )
                        )
                    }
                    is SendReportState.Offline -> {
                        effectsEmitter.emit(ReportingViewEffect.HideInFlight)
                        // The whole report is handed to the UI as a queued submission rather than
                        // retried here.
                        effectsEmitter.emit(ReportingViewEffect.QueuedSubmission(report))
                    }
                }
            }
        }
    }

    /**
     * Clears the view state and the saved-state handle keys.
     */
    private fun resetReport() {
        // With these keys removed isCriteriaMet would return false, which matches criteriaMet =
        // false set below.
        stateHandle.remove<Boolean>("onsite")
        stateHandle.remove<String>("reasonUid")
        stateHandle.remove<List<String>>("employers")
        stateHandle.remove<String>("details")
        setState {
            copy(
                onSite = OnSiteChoice(),
                reasons = reasons.map { reason ->
                    reason.copy(selected = false)
                },
                employers = employers.map { employer ->
                    employer.copy(selected = false)
                },
                extraInfo = "",
                criteriaMet = false
            )
        }
    }

    /**
     * All four must hold: a presence choice, a reason, at least one employer and non-empty
     * details; values come from the handle, not the view state.
     */
    private fun isCriteriaMet(): Boolean {
        val onSite = stateHandle.get<Boolean>("onsite")?.let { choice -> OnSiteChoice(true, choice) }
        val reasonUid = stateHandle.get<String>("reasonUid")
        val employers = stateHandle.get<List<String>>("employers") ?: emptyList()
        val details = stateHandle.get<String>("details") ?: ""

        return onSite != null &&
            reasonUid != null &&
            employers.isNotEmpty() &&
            details.isNotEmpty()
    }
}
