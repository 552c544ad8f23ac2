/*
 * Shows the survey confirmation screen, where the user reviews the outcome and answers, then
 * submits or goes back to revise. The survey view model is shared with the hosting activity and
 * built from a repository combining shared-preference storage, the network API and the event bus.
 * On view creation the fragment collects the view model's save state, asks it to load the
 * confirmation step into the text views, and wires both buttons. A successful save leads to a
 * badges activity, then finishes the hosting activity.
 */
package co.dorbetor.dorbetor.ui.wizard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import co.dorbetor.base.extensions.toHtml
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.architecture.BaseFragment
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.dorbetor.ui.wizard.survey.SaveState
import co.dorbetor.dorbetor.ui.wizard.survey.SurveyViewModel
import co.dorbetor.dorbetor.ui.wizard.survey.SurveyViewModelFactory
import co.dorbetor.data.entities.Result
import co.dorbetor.data.entities.screening.AnswerAction
import co.dorbetor.data.entities.screening.Step
import co.dorbetor.data.entities.screening.resultString
import co.dorbetor.data.entities.screening.toAnswerAction
import co.dorbetor.data.persistence.DataProcessor

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import data.repository.survey.SharedPrefsSurveyRepository
import data.repository.survey.SurveyRepository

import di.components.AppNetworkComponent

import kotlinx.coroutines.flow.collect

class ConfirmationFragment : BaseFragment() {
    private val network by ComponentLazy(AppNetworkComponent::class)
    private val events by ComponentLazy(EventBusComponent::class)
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val repository: SurveyRepository by lazy {
        SharedPrefsSurveyRepository(DataProcessor(requireContext()), network.api, events.bus)
    }
    /**
     * Activity-scoped, so fragments in the same activity asking this way share one instance and
     * its state.
     */
    private val viewModel: SurveyViewModel by activityViewModels {
        SurveyViewModelFactory(repository)
    }

    override val layoutResId: Int = R.layout.activity_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Suspends while the view lifecycle is below resumed, so state changes only touch views
        // that are on screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                when (state.save) {
                    SaveState.Idle -> {}
                    SaveState.Loading -> showLoaderIndicator()
                    is SaveState.Success -> {
                        closeLoaderIndicator()
                        navigateToResult(state.step, state.save.result)
                    }
                    is SaveState.Error -> {
                        closeLoaderIndicator()
                        showErrorAlert(message = state.save.error)
                    }
                }
            }
        }

        // The view model calls back with the confirmation step; populateResults appends to the
        // result text rather than replacing it.
        viewModel.loadConfirmation(::populateResults)

        view.findViewById<MaterialButton>(R.id.submit).setOnClickListener {
            viewModel.sendScreening()
        }
        view.findViewById<MaterialButton>(R.id.revise).setOnClickListener {
            viewModel.restart(findNavController())
        }
    }

    private fun populateResults(step: Step) {
        // Pass and on-site screening get fixed wording; any other action appends the step's
        // instruction result text after a space.
        when (step.action.toAnswerAction()) {
            AnswerAction.pass -> requireView().findViewById<MaterialTextView>(R.id.txtResult).append(" Clear to go!")
            AnswerAction.onsite_screening_required -> requireView().findViewById<MaterialTextView>(R.id.txtResult).append("On-site screening required")
            else -> requireView().findViewById<MaterialTextView>(R.id.txtResult)
                .append(" " + step.instructionResult?.resultString())
        }
        // Answers are rendered from HTML, and the link movement method makes links in them
        // tappable.
        requireView().findViewById<MaterialTextView>(R.id.txtAnswers).text = step.results.toHtml()
        requireView().findViewById<MaterialTextView>(R.id.txtAnswers).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Only the listed answer actions count as finished; a null result or other type shows a
     * generic message and keeps the screen open.
     */
    fun navigateToResult(step: Step, result: Result? = null) {
        when (result?.type?.toAnswerAction()) {
            AnswerAction.pass, AnswerAction.onsite_screening_required, AnswerAction.fail_symptomatic, AnswerAction.fail_exposure, AnswerAction.fail_travel, AnswerAction.instruction -> {
                // If the badges screen started this one for a result, return the organization uid
                // in the result extras; otherwise start the badges screen.
                if (activity?.callingActivity?.className == "co.dorbetor.badges.BadgesActivity") {
                    activity?.setResult(
                        Activity.RESULT_OK, Intent().apply {
                            putExtras(bundleOf("uid" to result?.organizationUid))
                        }
                    )
                } else {
                    startActivity(Intent().apply {
                        setClassName(requireContext(), "co.dorbetor.badges.BadgesActivity")
                    })
                }
                activity?.finish()
            }
            else -> showMessage("Something went wrong")
        }
    }

    /**
     * Loading swaps the content for the progress view; closeLoaderIndicator reverses the swap.
     */
    override fun showLoaderIndicator(message: String) {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.content).visibility = View.GONE
    }

    override fun closeLoaderIndicator() {
        requireView().findViewById<View>(R.id.progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.content).visibility = View.VISIBLE
    }
}
