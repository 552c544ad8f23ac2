/*
 * Shows announcements in a pull-to-refresh list, or an empty-state view when there are none. The
 * view model is scoped to the activity, so it and its data outlive this fragment's view. User
 * actions become events passed to viewModel.process: Load when the view is created and on each
 * swipe, and OnAnnouncementClicked from rows. The view model answers through renderState with the
 * list and through handleSideEffect with progress, messages and a retry dialog.
 */
package co.dorbetor.announcements.view.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.dorbetor.announcements.R
import co.dorbetor.announcements.view.list.AnnouncementListViewEffect.*
import co.dorbetor.announcements.view.list.AnnouncementListViewEvent.*
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment representing a list of Items.
 */
@AndroidEntryPoint
class AnnouncementListFragment : Hilt_AnnouncementListFragment() {

    override val layoutResId = R.layout.fragment_announcements
    override val viewModel by activityViewModels<AnnouncementsViewModel>()

    /**
     * Created once per fragment and reused across view recreations; each row click is forwarded to
     * the view model as an event rather than handled here.
     */
    private val adapter by lazy { AnnouncementsAdapter().apply {
        onAnnouncementClicked = { viewModel.process(OnAnnouncementClicked(it)) }
    }}

    /**
     * These look the views up on every access through requireView, so they throw if used while the
     * fragment has no view.
     */
    private val data get() = requireView().findViewById<RecyclerView>(R.id.data)
    private val swiper get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swiper)
    private val empty_state get() = requireView().findViewById<View>(R.id.empty_state)

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it referring to the
        // destroyed RecyclerView.
        view?.findViewById<RecyclerView>(R.id.data)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(findNavController())
        data.adapter = adapter
        data.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        swiper.setOnRefreshListener { viewModel.process(Load) }
        viewModel.process(Load)
    }

    override fun renderState(viewState: AnnouncementListViewState) {
        viewState.data.apply {
            // On an empty list submitList is skipped, so the adapter keeps its previous items
            // while the list is hidden.
            if (isNotEmpty()) {
                adapter.submitList(this)
                data.visibility = View.VISIBLE
                empty_state.visibility = View.GONE
            } else {
                data.visibility = View.GONE
                empty_state.visibility = View.VISIBLE
            }
        }
    }

    override fun handleSideEffect(effect: AnnouncementListViewEffect) {
        when(effect) {
            ShowProgress -> {
                data.visibility = View.GONE
                swiper.isRefreshing = true
                empty_state.visibility = View.GONE
            }
            // Shows the list again but leaves empty_state unchanged.
            HideProgress -> {
                data.visibility = View.VISIBLE
                swiper.isRefreshing = false
            }
            is ShowToast -> showMessage(effect.message)
            is ShowErrorWithRetry -> requireContext().showErrorRetryDialog(message = effect.message, retryLabel = effect.retryLabel, onRetry = effect.onRetry, onCancel = effect.onCancel)
        }
    }
}
