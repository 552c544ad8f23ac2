/*
 * Shows the case list and turns user actions into CasesViewModel events. Once the view is created
 * it attaches the adapter and requests a refresh. A swipe requests another refresh with true, and
 * a tapped row sends its person and case uids. Each rendered state replaces the adapter's list,
 * while progress effects drive the swipe layout's spinner.
 */
package co.dorbetor.dorbetor.ui.cases.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.architecture.BaseStatefulFragment
import co.dorbetor.dorbetor.ui.cases.CasesViewModel
import co.dorbetor.dorbetor.ui.cases.CasesViewModelFactory

class CaseListFragment : BaseStatefulFragment<CaseManagementViewState,
        CaseManagementViewEvent,
        CaseManagementViewEffect,
        CasesViewModel>() {

    override val layoutResId: Int
        get() = R.layout.fragment_case_list

    /**
     * Scoped to the activity, so the view model is built with the dispatcher instance the activity
     * holds.
     */
    private val navigationDispatcher: NavigationDispatcher by activityViewModels()

    override val viewModel: CasesViewModel by viewModels { CasesViewModelFactory(navigationDispatcher) }
    /**
     * Lazy, so one adapter serves the fragment across view recreation, and its callback is set
     * before any holder exists.
     */
    private val adapter by lazy {
        CaseListAdapter().also {
            it.onCaseSelected = { caseItem ->
                viewModel.process(CaseManagementViewEvent.CaseSelected(caseItem.personUid, caseItem.uid))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.requireView().findViewById<RecyclerView>(R.id.cases)!!.adapter = adapter
        this.requireView().findViewById<RecyclerView>(R.id.cases)!!.addItemDecoration(DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL))
        // This initial request uses the event's default argument, while the swipe path below
        // passes true.
        viewModel.process(CaseManagementViewEvent.RefreshCases())

        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            viewModel.process(CaseManagementViewEvent.RefreshCases(true))
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the RecyclerView release
        // its rows.
        view?.findViewById<RecyclerView>(R.id.cases)?.adapter = null
        super.onDestroyView()
    }

    override fun renderState(viewState: CaseManagementViewState) {
        adapter.submitList(viewState.cases)
    }

    override fun handleSideEffect(effect: CaseManagementViewEffect) {
        // Any other effect is ignored.
        if (effect == CaseManagementViewEffect.ShowProgress) {
            showLoaderIndicator()
        } else if (effect == CaseManagementViewEffect.HideProgress) {
            closeLoaderIndicator()
        }
    }

    /**
     * The message is not shown; the swipe spinner is the only loader. requireView throws if this
     * runs while no view exists.
     */
    override fun showLoaderIndicator(message: String) {
        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
    }

    override fun closeLoaderIndicator() {
        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }
}
