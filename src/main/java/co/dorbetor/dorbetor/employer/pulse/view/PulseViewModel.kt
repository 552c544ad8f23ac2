/*
 * Runs the pulse flow: the user picks one of three options, ticks the employers to send it to,
 * adds optional text and submits. Events arrive through process, every state change goes through
 * setState and ends in withSubmitAllowed, and employer choices and extra text are mirrored into
 * SavedStateHandle so that loadContext can restore them. Selecting an option and a fully
 * successful send both navigate, so setNavigator must be called first.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.pulse.CollatedPulse
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.employer.pulse.R
import co.dorbetor.dorbetor.employer.pulse.models.PulseOption
import co.dorbetor.dorbetor.employer.pulse.models.PulseUiEmployer
import co.dorbetor.dorbetor.employer.pulse.usecases.SubmitPulse
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.profile.usecases.LoadEmployers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PulseViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val submitPulse: SubmitPulse,
    private val loadEmployers: LoadEmployers,
    private val resources: ResourceHelper
) : CTGViewModel<PulseViewState, PulseViewEvent, PulseViewEffect>(PulseViewState()) {

    /**
     * Using navigator before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var navigator: NavController

    init {
        setState { copy(options = pulseOptions()) }
    }

    fun setNavigator(navController: NavController) {
        navigator = navController
    }

    override fun process(event: PulseViewEvent) {
        when (event) {
            PulseViewEvent.LoadContext -> loadContext()
            is PulseViewEvent.OptionSelected -> optionSelected(event.option)
            is PulseViewEvent.EmployerToggled -> employerToggled(event.employerUid, event.selected)
            is PulseViewEvent.ExtraInfoUpdated -> {
                // Saved before the state update so the text outlives process death and loadContext
                // can restore it.
                stateHandle["extraInfo"] = event.info
                setState { copy(extraInfo = event.info) }
            }
            PulseViewEvent.SendPulse -> sendPulse()
        }
    }

    /**
     * Ids run from 3 for great down to 1 for unwell; the chosen id is the first value given to
     * CollatedPulse.
     */
    private fun pulseOptions(): List<PulseOption> = listOf(
        PulseOption(
            3,
            resources.getString(R.string.pulse_great),
            resources.getString(R.string.pulse_great_description),
            R.color.placeholder_green
        ),
        PulseOption(
            2,
            resources.getString(R.string.pulse_okay),
            resources.getString(R.string.pulse_okay_description),
            R.color.placeholder_orange
        ),
        PulseOption(
            1,
            resources.getString(R.string.pulse_unwell),
            resources.getString(R.string.pulse_unwell_description),
            R.color.placeholder_red
        )
    )

    private fun loadContext() {
        // Uids of the employers the user had ticked; null when nothing was saved, which leaves
        // every employer unticked before the single-employer rule.
        val selected = stateHandle.get<List<String>>("employers")
        // Only employers with pulseEnabled are offered; for example, saved [a] with enabled
        // employers a and b gives a ticked and b unticked.
        val employers = loadEmployers().filter { it.pulseEnabled }
            .map { PulseUiEmployer(it.accountUid, it.organizationName, selected?.contains(it.accountUid) ?: false) }
            // With one employer there is no choice to make, so it is selected for the user.
            .let { list -> if (list.size == 1) list.map { it.copy(selected = true) } else list }
        // Saved text wins over the state's current extraInfo; with nothing saved, the current
        // value is kept.
        setState {
            copy(
                employers = employers,
                extraInfo = stateHandle.get<String>("extraInfo") ?: extraInfo
            ).withSubmitAllowed()
        }
    }

    private fun optionSelected(option: PulseOption) {
        setState {
            copy(options = options.map { it.copy(selected = it.id == option.id) }).withSubmitAllowed()
        }
        navigator.navigate(R.id.action_goto_pulse_context, bundleOf("option" to option))
    }

    private fun employerToggled(uid: String, selected: Boolean) {
        setState {
            val updatedEmployers = employers.map { if (it.uid == uid) it.copy(selected = selected) else it }
            // Inside setState the saved list is rewritten from the updated employers, keeping only
            // the ticked uids.
            stateHandle["employers"] = updatedEmployers.filter { it.selected }.map { it.uid }
            copy(employers = updatedEmployers).withSubmitAllowed()
        }
    }

    /**
     * Submit needs at least one selected option and at least one ticked employer; for example, an
     * option picked with no employer ticked gives false.
     */
    private fun PulseViewState.withSubmitAllowed(): PulseViewState =
        copy(submitAllowed = options.any { it.selected } && employers.any { it.selected })

    /**
     * [only] limits the send to the employers that failed last time.
     */
    private fun sendPulse(only: List<String>? = null) {
        val option = lastState.options.firstOrNull { it.selected } ?: return
        // Ticked uids, narrowed to only when it is given: ticked [a, b, c] with only [c] sends to
        // c alone.
        val employers = lastState.employers.filter { it.selected }.map { it.uid }
            .filter { only == null || only.contains(it) }
        val pulse = CollatedPulse(option.id, option.title, employers, lastState.extraInfo)
        viewModelScope.launch {
            submitPulse(pulse).collect { result ->
                when (result) {
                    Lce.InProgress -> emitEffect(PulseViewEffect.ShowProgress)
                    is Lce.Success -> {
                        emitEffect(PulseViewEffect.HideProgress)
                        // Only an empty failures list counts as success; otherwise the failures
                        // are joined with commas into the error text.
                        if (result.data.failures.isEmpty()) {
                            emitEffect(PulseViewEffect.ShowToast(R.string.sent))
                            // The view model outlives both screens, so the next pulse starts blank.
                            stateHandle.remove<String>("extraInfo")
                            stateHandle.remove<List<String>>("employers")
                            setState { PulseViewState(options = pulseOptions()) }
                            // Pops up to and including pulseDetermination, leaving the pulse flow.
                            navigator.popBackStack(R.id.pulseDetermination, true)
                        } else {
                            // Retry sends to this attempt's employers minus those in submissions:
                            // [a, b, c] minus [a] retries b and c.
                            emitEffect(
                                PulseViewEffect.ShowErrorWithRetry(
                                    resources.getString(
                                        R.string.pulse_failed,
                                        result.data.failures.joinToString(", ")
                                    ),
                                    resources.getString(R.string.retry),
                                    { sendPulse(employers - result.data.submissions) }
                                )
                            )
                        }
                    }
                    is Lce.Failure -> {
                        emitEffect(PulseViewEffect.HideProgress)
                        // A failed request retries with the same only filter, so a retried partial
                        // send stays narrowed.
                        emitEffect(
                            PulseViewEffect.ShowErrorWithRetry(
                                resources.getString(R.string.somethingWentWrong),
                                resources.getString(R.string.retry),
                                { sendPulse(only) }
                            )
                        )
                    }
                }
            }
        }
    }
}
