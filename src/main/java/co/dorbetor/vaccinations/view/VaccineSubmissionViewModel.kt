/*
 * Runs a step-by-step wizard for recording a vaccination: organization, vaccine, manufacturer,
 * dose, date, evidence, then submission or opt-out. UI events arrive in process, which stores each
 * pick in a private MutableStateFlow and navigates to the next destination with a bundle carrying
 * the next SelectionType and the chosen uid. A LoadAvailableOptions event then calls load, which
 * fetches that step's options into view state. A divergence on the vaccine or type pick reroutes
 * to evidence (exempt) or to the opt-out screen. setNavigator must be called before any event that
 * navigates, and submit reads all stored picks at the moment it runs.
 */
package co.dorbetor.vaccinations.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import co.dorbetor.base.InvokeStatus
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.now
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.data.entities.vaccinations.Divergence
import co.dorbetor.domain.interactors.SubmitVaccineOptOut
import co.dorbetor.domain.usecases.vaccines.LoadDoses
import co.dorbetor.domain.usecases.vaccines.LoadManufacturer
import co.dorbetor.domain.usecases.vaccines.LoadOrganizations
import co.dorbetor.domain.usecases.vaccines.LoadVaccinesForPersonInOrg
import co.dorbetor.domain.usecases.vaccines.SubmitVaccinationRecord
import co.dorbetor.ui.evidence.Evidence
import co.dorbetor.vaccinations.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The wizard's picks live in the private flows below rather than in VaccineViewState; the state
 * receives option lists, the refreshing flag, the evidence list and requireEvidence.
 */
@HiltViewModel
class VaccineSubmissionViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val loadOrganizations: LoadOrganizations,
    private val loadVaccines: LoadVaccinesForPersonInOrg,
    private val loadManufacturer: LoadManufacturer,
    private val loadDoses: LoadDoses,
    private val submitVaccination: SubmitVaccinationRecord,
    internal val submitOptOut: SubmitVaccineOptOut,
    internal val eventBus: EventBus,
) : CTGViewModel<VaccineViewState, VaccineViewEvent, VaccineViewEffect>(VaccineViewState.Empty) {

    /**
     * lateinit, so navigateTo or a NavigateUp that reaches navigateUp throws
     * UninitializedPropertyAccessException if setNavigator has not run.
     */
    private lateinit var navigator: NavController

    /**
     * An empty string means no organization is chosen; resetSelection returns it to empty, and
     * submit and optOut send whatever it holds.
     */
    private val selectedOrgUid = MutableStateFlow("")

    /**
     * Read only as the orgName argument for the opt-out screen, and resetSelection does not clear
     * it.
     */
    private val selectedOrgName = MutableStateFlow("")

    private val selectedVax = MutableStateFlow("")

    private val selectedBrand = MutableStateFlow("")

    /**
     * Stays null until a DosageSelected event carries a positive count; submit sends 0 for null.
     */
    private val doses = MutableStateFlow<Int?>(null)

    /**
     * Starts at the time the view model is created and is not cleared by resetSelection.
     */
    private val date = MutableStateFlow(now)

    /**
     * Null until a dosage is picked; submit sends false for null.
     */
    private val booster = MutableStateFlow<Boolean?>(null)

    /**
     * The current step, set by load and by the opt-out branches; NavigateUp uses it to choose
     * between exiting and going back.
     */
    private val selectionType = MutableStateFlow<SelectionType>(SelectionType.Organization)

    /**
     * True only when the last load of organizations returned exactly one.
     */
    private val isSingleOrg = MutableStateFlow(false)

    /**
     * Evidence attached so far; submit sends each item's uri as a string.
     */
    private val addedMedia = MutableStateFlow<List<Evidence>>(emptyList())

    fun setNavigator(navController: NavController) {
        navigator = navController
    }

    override fun process(event: VaccineViewEvent) {
        when (event) {
            is VaccineViewEvent.SubmitVaccination -> submit(event.additionalInfo)
            VaccineViewEvent.ResetSelection -> resetSelection()
            is VaccineViewEvent.LoadAvailableOptions -> load(event.selectionType)
            is VaccineViewEvent.OrganizationSelected -> {
                selectedOrgUid.value = event.orgUid
                selectedOrgName.value = event.orgName
                // requireEvidence is raised again here, so an exemption chosen under an earlier
                // organization does not carry over.
                setState { copy(requireEvidence = true) }
                // With a single organization the navigation passes null options, so
                // launchSingleTop is not set; otherwise navigateTo's default single-top options
                // apply.
                if (isSingleOrg.value) {
                    navigateTo(
                        nextSelectionType = SelectionType.Vaccine,
                        selectedUid = event.orgUid,
                        nextNavId = R.id.action_open_selection_vax,
                        navOptions = null,
                    )
                } else {
                    navigateTo(
                        nextSelectionType = SelectionType.Vaccine,
                        selectedUid = event.orgUid,
                        nextNavId = R.id.action_open_selection_vax,
                    )
                }
            }
            is VaccineViewEvent.VaccineSelected -> {
                selectedVax.value = event.vaccineUid
                // Divergence values other than exempt, opt_out and none fall to the empty else
                // branch, leaving the user on the current screen.
                when (event.divergence) {
                    Divergence.exempt -> {
                        // Exempt skips the manufacturer, dose and date steps and goes straight to
                        // evidence; DateSelected clears the flag again on the normal path. An
                        // exemption may be submitted with a note alone.
                        setState { copy(requireEvidence = false) }
                        navigateTo(
                            nextSelectionType = SelectionType.Evidence,
                            nextNavId = R.id.action_open_selection_evidence,
                        )
                    }
                    Divergence.opt_out -> {
                        // Setting the step here makes a later NavigateUp call navigateUp instead
                        // of emitting Exit.
                        selectionType.value = SelectionType.OptOut
                        navigateTo(
                            nextSelectionType = SelectionType.OptOut,
                            nextNavId = R.id.action_opt_out,
                            argExtras = bundleOf("orgName" to selectedOrgName.value),
                        )
                    }
                    Divergence.none -> {
                        navigateTo(
                            nextSelectionType = SelectionType.Manufacturer,
                            selectedUid = event.vaccineUid,
                            nextNavId = R.id.action_open_selection_manufacturer,
                        )
                    }
                    else -> {
                    }
                }
            }
            is VaccineViewEvent.TypeSelected -> {
                selectedBrand.value = event.typeUid
                // Follows the same divergence routing as VaccineSelected one step later; with no
                // divergence it advances to the dose step for this brand.
                when (event.divergence) {
                    Divergence.exempt -> {
                        setState { copy(requireEvidence = false) }
                        navigateTo(
                            nextSelectionType = SelectionType.Evidence,
                            nextNavId = R.id.action_open_selection_evidence,
                        )
                    }
                    Divergence.opt_out -> {
                        selectionType.value = SelectionType.OptOut
                        navigateTo(
                            nextSelectionType = SelectionType.OptOut,
                            nextNavId = R.id.action_opt_out,
                            argExtras = bundleOf("orgName" to selectedOrgName.value),
                        )
                    }
                    Divergence.none -> {
                        navigateTo(
                            nextSelectionType = SelectionType.Dose,
                            selectedUid = event.typeUid,
                            nextNavId = R.id.action_open_selection_dose,
                        )
                    }
                    else -> {
                    }
                }
            }
            is VaccineViewEvent.DosageSelected -> {
                booster.value = event.booster
                // A count of zero or less keeps the earlier value, e.g. a prior pick of 2 followed
                // by 0 leaves doses at 2.
                if (event.doses > 0) {
                    doses.value = event.doses
                }
                navigateTo(nextSelectionType = SelectionType.Date, nextNavId = R.id.action_open_date_selection)
            }
            is VaccineViewEvent.DateSelected -> {
                // Restores requireEvidence on the normal path after an exempt branch may have
                // cleared it.
                setState { copy(requireEvidence = true) }
                date.value = event.date
                navigateTo(
                    nextSelectionType = SelectionType.Evidence,
                    nextNavId = R.id.action_open_selection_evidence,
                )
            }
            is VaccineViewEvent.EvidenceAdded -> {
                // tryEmit on a MutableStateFlow always succeeds; plus appends even if the item is
                // already present, so duplicates are possible.
                addedMedia.tryEmit(addedMedia.value.plus(event.evidence))
                setState {
                    copy(evidence = this@VaccineSubmissionViewModel.addedMedia.value)
                }
            }
            is VaccineViewEvent.EvidenceRemoved -> {
                // minus removes only the first element equal to the given evidence.
                addedMedia.tryEmit(addedMedia.value.minus(event.evidence))
                setState {
                    copy(evidence = this@VaccineSubmissionViewModel.addedMedia.value)
                }
            }
            // The Organization step always exits; with a single organization the Vaccine step
            // exits too; every other step pops the back stack.
            VaccineViewEvent.NavigateUp -> when {
                selectionType.value == SelectionType.Organization -> emitEffect(VaccineViewEffect.Exit)
                selectionType.value == SelectionType.Vaccine && isSingleOrg.value -> emitEffect(VaccineViewEffect.Exit)
                else -> navigator.navigateUp()
            }
            VaccineViewEvent.OptOut -> optOut()
        }
    }

    /**
     * Builds the destination arguments from the next step type and selected uid, then navigates;
     * default options use launchSingleTop.
     */
    private fun navigateTo(
        nextSelectionType: SelectionType,
        selectedUid: String? = null,
        nextNavId: Int,
        argExtras: Bundle = bundleOf(),
        navOptions: NavOptions? = navOptions { launchSingleTop = true },
    ) {
        // A null uid is sent as an empty string, so the destination always finds the "uid" key.
        val args = bundleOf(
            "selection" to nextSelectionType,
            "uid" to (selectedUid ?: ""),
        ).apply {
            // Extras are put last, so a "selection" or "uid" key in argExtras would override the
            // values above.
            putAll(argExtras)
        }
        navigator.navigate(nextNavId, args, navOptions)
    }

    /**
     * Clears the chosen organization, vaccine, brand, doses and booster; the organization name,
     * date, evidence, current step and isSingleOrg are kept.
     */
    private fun resetSelection() {
        selectedOrgUid.value = ""
        selectedVax.value = ""
        selectedBrand.value = ""
        doses.value = null
        booster.value = null
    }

    internal fun load(selectionType: SelectionType) {
        // The step is recorded synchronously before the coroutine starts, so NavigateUp sees it
        // immediately.
        this.selectionType.value = selectionType
        viewModelScope.launch {
            when (selectionType) {
                SelectionType.Organization -> loadOrganizations().let { organizations ->
                    isSingleOrg.value = organizations.size == 1
                    setState(SetOrgsSelection(organizations))
                }
                // Collects until the flow ends, mapping InProgress, Success and Failure to
                // loading, options, and a retry-or-exit error.
                SelectionType.Vaccine -> loadVaccines(selectedOrgUid.value).collect { vaccines ->
                    when (vaccines) {
                        Lce.InProgress -> setState(SetLoading)
                        is Lce.Success -> setState(SetVaccinesSelection(vaccines.data))
                        is Lce.Failure -> {
                            setState(ClearLoading)
                            emitEffect(
                                VaccineViewEffect.ShowErrorWithRetry(
                                    vaccines.exception.message ?: "Failed to load vaccines. Please try again",
                                    "Retry",
                                    ReloadVaccines(this@VaccineSubmissionViewModel),
                                    EmitExit(this@VaccineSubmissionViewModel),
                                )
                            )
                        }
                    }
                }
                // Manufacturer options depend only on the selected vaccine.
                SelectionType.Manufacturer -> loadManufacturer(selectedVax.value).let { manufacturers ->
                    setState(SetManufacturersSelection(manufacturers))
                }
                // Dose options depend on both vaccine and brand; refreshing is cleared here
                // directly.
                SelectionType.Dose -> loadDoses(selectedVax.value, selectedBrand.value).let { doseOptions ->
                    setState { copy(refreshing = false, selection = Selection(R.string.vaccine_which_dose, doseOptions)) }
                }
                else -> Unit
            }
        }
    }

    private fun submit(additionalInfo: String) {
        viewModelScope.launch {
            // Picks are read when submit runs, so a retry uses the current values, not those of
            // the first attempt.
            submitVaccination(
                selectedOrgUid.value,
                selectedVax.value,
                selectedBrand.value,
                doses.value ?: 0,
                date.value,
                booster.value ?: false,
                additionalInfo,
                addedMedia.value.map { it.uri.toString() }.toTypedArray(),
            ).collect { status ->
                when (status) {
                    Lce.InProgress -> setState { copy(refreshing = true) }
                    is Lce.Success -> {
                        setState { copy(refreshing = false) }
                        // The profile refresh is broadcast before the toast and Exit effects are
                        // emitted.
                        eventBus.broadcastProfileNeedsRefresh()
                        emitEffect(VaccineViewEffect.ShowToast(R.string.status_submitted))
                        emitEffect(VaccineViewEffect.Exit)
                    }
                    is Lce.Failure -> {
                        setState { copy(refreshing = false) }
                        emitEffect(
                            VaccineViewEffect.ShowErrorWithRetry(
                                status.exception.message ?: "Failed to submit status. Please try again",
                                "Retry",
                                { submit(additionalInfo) },
                            )
                        )
                    }
                }
            }
        }
    }

    private fun optOut() {
        viewModelScope.launch {
            // Opt-out sends only the selected organization uid.
            watchSubmit(submitOptOut(SubmitVaccineOptOut.Params(selectedOrgUid.value)))
        }
    }

    /**
     * Starts a second coroutine and returns its Job, so the coroutine launched in optOut ends as
     * soon as this returns.
     */
    private fun watchSubmit(flow: Flow<InvokeStatus>): Job =
        viewModelScope.launch {
            flow.collect(SubmitStatusCollector(this@VaccineSubmissionViewModel))
        }
}
