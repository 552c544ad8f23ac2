/*
 * Keeps the test result flow's selections in state flows and moves a NavController from step to
 * step as each choice arrives. Step fragments send TestResultViewEvents to process, which stores
 * the choice and calls navigateTo. selectionType follows the step on screen: it is set both when
 * navigating and when a fragment sends LoadAvailableOptions, so NavigateUp knows whether to leave
 * the flow or pop one step. submit reads the organization, date, pass/fail answer and evidence
 * uris in one call and hands the results to TestResultSubmissionCollector.
 */
package co.dorbetor.testresults.view

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.navOptions
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.now
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.resultentities.SelectableEvidenceItem
import co.dorbetor.domain.usecases.testresult.IsPassFailEnabled
import co.dorbetor.domain.usecases.testresult.LoadOrganizations
import co.dorbetor.domain.usecases.testresult.SubmitTestResultRecord
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.testresults.R
import co.dorbetor.ui.evidence.Evidence
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Drives the test result wizard: organization, then pass/fail when the organization asks for it,
 * then the test date and the evidence; the final submit reads all stored selections together.
 */
@HiltViewModel
class TestResultSubmissionViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val resources: ResourceHelper,
    private val loadOrganizations: LoadOrganizations,
    private val isPassFailEnabled: IsPassFailEnabled,
    private val submitTestRecord: SubmitTestResultRecord,
    internal val eventBus: EventBus,
) : CTGViewModel<TestResultViewState, TestResultViewEvent, TestResultViewEffect>(TestResultViewState.Empty) {

    /**
     * Lateinit: any event that navigates throws UninitializedPropertyAccessException unless
     * setNavigator ran first.
     */
    private lateinit var navigator: NavController

    /**
     * Set by OrganizationSelected and cleared back to an empty string by ResetSelection.
     */
    private val selectedOrgUid = MutableStateFlow("")

    /**
     * Null when the organization does not ask for pass/fail.
     */
    private val passed = MutableStateFlow<Boolean?>(null)

    /**
     * Starts at now, taken once when the view model is created, and changes only on DateSelected.
     */
    private val date = MutableStateFlow(now)

    /**
     * Starts at Organization, so NavigateUp before any step change emits Exit.
     */
    private val selectionType = MutableStateFlow<SelectionType>(SelectionType.Organization)

    private val addedMedia = MutableStateFlow<List<Evidence>>(emptyList())

    fun setNavigator(navController: NavController) {
        navigator = navController
    }

    override fun process(event: TestResultViewEvent) {
        when (event) {
            is TestResultViewEvent.LoadAvailableOptions -> load(event.selectionType)
            TestResultViewEvent.ResetSelection -> {
                selectedOrgUid.value = ""
                passed.value = null
            }
            is TestResultViewEvent.OrganizationSelected -> {
                selectedOrgUid.value = event.orgUid
                // Cleared so an answer given for an earlier organization isn't submitted for this
                // one. For example, choosing A, answering pass, going back and then choosing B
                // without pass/fail leaves passed null.
                passed.value = null
                if (isPassFailEnabled(event.orgUid)) {
                    navigateTo(SelectionType.PassFail, R.id.action_open_selection_pass_fail, event.orgUid)
                } else {
                    navigateTo(SelectionType.Date, R.id.action_open_date_selection)
                }
            }
            is TestResultViewEvent.PassFailSelected -> {
                passed.value = event.pass
                navigateTo(SelectionType.Date, R.id.action_open_date_selection)
            }
            is TestResultViewEvent.DateSelected -> {
                date.value = event.date
                navigateTo(SelectionType.Documents, R.id.action_open_selection_evidence)
            }
            is TestResultViewEvent.EvidenceAdded -> {
                // plus and minus build new lists, so the flow's value changes; minus removes only
                // the first equal item, and plus keeps duplicates.
                addedMedia.value = addedMedia.value.plus(event.evidence)
                // Copies the updated list into the view state so the UI and addedMedia match.
                setState { copy(evidence = this@TestResultSubmissionViewModel.addedMedia.value) }
            }
            is TestResultViewEvent.EvidenceRemoved -> {
                addedMedia.value = addedMedia.value.minus(event.evidence)
                setState { copy(evidence = this@TestResultSubmissionViewModel.addedMedia.value) }
            }
            is TestResultViewEvent.SubmitTestResult -> submit(event.additionalInfo)
            // Back from the first step leaves the flow.
            TestResultViewEvent.NavigateUp -> when (selectionType.value) {
                SelectionType.Organization -> emitEffect(TestResultViewEffect.Exit)
                else -> navigator.navigateUp()
            }
        }
    }

    private fun navigateTo(nextSelectionType: SelectionType, nextNavId: Int, selectedUid: String = "") {
        // Recorded before navigating so NavigateUp sees the new step; launchSingleTop stops a
        // repeated navigation to the top destination from stacking a second copy.
        selectionType.value = nextSelectionType
        navigator.navigate(
            nextNavId,
            bundleOf("selection" to nextSelectionType, "uid" to selectedUid),
            navOptions { launchSingleTop = true },
        )
    }

    private fun load(selectionType: SelectionType) {
        // The step fragments load again when they come back into view, so this tracks the step
        // shown.
        this.selectionType.value = selectionType
        when (selectionType) {
            SelectionType.Organization -> viewModelScope.launch {
                // Shows loading while loadOrganizations suspends; the coroutine is cancelled if
                // the view model is cleared first.
                setState(SetLoading)
                val organizations = loadOrganizations()
                setState { copy(refreshing = false, selection = Selection(R.string.test_result_which_org, organizations)) }
            }
            // The two choices are built locally with ids pass and fail, so no loading state is
            // needed.
            SelectionType.PassFail -> setState {
                copy(
                    refreshing = false,
                    selection = Selection(
                        R.string.test_result_pass_fail_question,
                        listOf(
                            SelectableEvidenceItem("pass", resources.getString(R.string.test_result_pass)),
                            SelectableEvidenceItem("fail", resources.getString(R.string.test_result_fail)),
                        ),
                    ),
                )
            }
            else -> Unit
        }
    }

    internal fun submit(additionalInfo: String?) {
        viewModelScope.launch {
            // A null additionalInfo is sent as an empty string and each evidence uri as a string
            // in a vararg. Every emitted result has its value replaced by Unit before the
            // collector sees it.
            submitTestRecord(
                selectedOrgUid.value,
                date.value,
                additionalInfo.orEmpty(),
                passed.value,
                *addedMedia.value.map { it.uri.toString() }.toTypedArray(),
            )
                .map { result -> result.map { } }
                .collect(TestResultSubmissionCollector(this@TestResultSubmissionViewModel, additionalInfo))
        }
    }
}
