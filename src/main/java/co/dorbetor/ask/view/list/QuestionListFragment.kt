/*
 * Lists the user's questions, driven by the shared view model from its Hilt-generated base.
 * Tapping a row sends QuestionSelected with that row's person and question ids. Questions are
 * requested on every view creation and reloaded with force on pull-to-refresh. Each state is
 * rendered by submitting its question list, and progress effects drive the swipe layout's spinner.
 */
package co.dorbetor.ask.view.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.dorbetor.ask.AskHrViewEffect
import co.dorbetor.ask.AskHrViewEvent
import co.dorbetor.ask.AskHrViewState
import co.dorbetor.ask.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionListFragment : Hilt_QuestionListFragment() {

    /**
     * Held by the fragment, so it outlives the view and is reattached when the view is recreated.
     */
    private val adapter by lazy {
        QuestionListAdapter().apply {
            this.onQuestionSelected = {
                viewModel.process(
                    AskHrViewEvent.QuestionSelected(
                        personUid = it.personUid,
                        personType = it.personType,
                        questionUid = it.uid
                    )
                )
            }
        }
    }

    override val layoutResId = R.layout.fragment_question_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.questions).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.questions).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // Runs on every view creation. force is set only by pull-to-refresh.
        viewModel.process(
            AskHrViewEvent.LoadQuestions()
        )

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            viewModel.process(
                AskHrViewEvent.LoadQuestions(
                    force = true
                )
            )
        }

    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes; the adapter itself is kept for the next view.
        view?.findViewById<RecyclerView>(R.id.questions)?.adapter = null
        super.onDestroyView()
    }

    override fun renderState(viewState: AskHrViewState) {
        // ListAdapter diffs the new list against the current one, so only changed rows rebind.
        adapter.submitList(viewState.questions)
    }

    /**
     * Handles only the progress effects; every other effect is ignored here.
     */
    override fun handleSideEffect(effect: AskHrViewEffect) {
        when (effect) {
            AskHrViewEffect.ShowProgress -> {
                showLoaderIndicator()
            }
            AskHrViewEffect.HideProgress -> {
                closeLoaderIndicator()
            }
            else -> Unit
        }
    }

    fun showLoaderIndicator() {
        // Driven by effects, so the spinner shows for the first load as well as for
        // pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
    }

    fun closeLoaderIndicator() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }
}
