/*
 * Shows a case's documents in a list and lets the user upload new ones. It sends every user action
 * to a CasesViewModel held by the fragment two levels up the parent chain. Taps in the list
 * adapter and results from the document picker become CaseManagementViewEvents passed to
 * viewModel.process. Each view state reaches renderState, which sets the upload button's
 * visibility, switches between the empty-message header and the document list, and adds the
 * divider only when the list is not empty. The view model's factory reads navigationDispatcher, so
 * the first access to viewModel also creates the dispatcher in that same ancestor store.
 */
package co.dorbetor.dorbetor.ui.cases.documents

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.launch
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.base.result.contracts.SelectDocument
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import co.dorbetor.dorbetor.arch.fragment.checkAndRequestStorageAccess
import co.dorbetor.dorbetor.arch.fragment.findParentAtDepth
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.ui.cases.CasesViewModel
import co.dorbetor.dorbetor.ui.cases.CasesViewModelFactory
import co.dorbetor.dorbetor.ui.cases.EmptyMessageHeader
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CaseDocumentsFragment :
    CTGFragment<CaseManagementViewState, CaseManagementViewEvent, CaseManagementViewEffect, CasesViewModel>() {

    override val layoutResId: Int = R.layout.fragment_case_documents

    // Both view models are scoped to the fragment two levels up the parent chain
    private val navigationDispatcher: NavigationDispatcher by createViewModelLazy(
        NavigationDispatcher::class,
        { findParentAtDepth(2).viewModelStore },
        factoryProducer = { findParentAtDepth(2).defaultViewModelProviderFactory }
    )

    /**
     * Because the store belongs to the ancestor, the view model outlives this fragment's view and
     * instance, and the ancestor's other children can share it.
     */
    override val viewModel: CasesViewModel by createViewModelLazy(
        CasesViewModel::class,
        { findParentAtDepth(2).viewModelStore },
        factoryProducer = { CasesViewModelFactory(navigationDispatcher) }
    )

    /**
     * These getters look the view up on every access, so calling them before onViewCreated or
     * after onDestroyView throws from requireView.
     */
    private val documents_list: RecyclerView get() = requireView().findViewById(R.id.documents_list)
    private val progress: View get() = requireView().findViewById(R.id.progress)
    private val upload: FloatingActionButton get() = requireView().findViewById(R.id.upload)

    /**
     * It holds at most one item, the case name, and only while the document list is empty (see
     * renderState).
     */
    private val emptyHeader by lazy { EmptyMessageHeader(R.string.case_docs_empty) }

    private val documents by lazy {
        CaseDocumentsAdapter().apply {
            onViewSelected = { url -> viewModel.process(CaseManagementViewEvent.ViewDocument(url)) }
            onRetry = { uid -> viewModel.process(CaseManagementViewEvent.RetryDocumentUpload(uid)) }
        }
    }

    /**
     * Lazy keeps a single decoration instance, so renderState can remove and re-add the same
     * object without stacking dividers.
     */
    private val dividerDecoration by lazy { DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) }

    /**
     * It is registered as a field initializer because activity-result registration must happen
     * before the fragment is started. A null result, such as a cancelled picker, sends no event.
     */
    private val selectDocument = registerForActivityResult(SelectDocument()) { result ->
        result?.let { viewModel.process(CaseManagementViewEvent.UploadDocument(it)) }
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the fragment-lifetime adapters from keeping the destroyed
        // RecyclerView alive.
        view?.findViewById<RecyclerView>(R.id.documents_list)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        documents_list.adapter = ConcatAdapter(emptyHeader, documents)
        // Scrolling up (dy < 0) shows the upload button, scrolling down hides it, and dy == 0
        // leaves it unchanged. The next renderState call sets the button's visibility again from
        // the state.
        documents_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0) {
                    if (upload.isShown.not()) {
                        upload.show()
                    }
                }

                if (dy > 0) {
                    if (upload.isShown) {
                        upload.hide()
                    }
                }
            }
        })
        upload.setOnClickListener {
            // The picker launches only from the callback handed to checkAndRequestStorageAccess.
            checkAndRequestStorageAccess {
                selectDocument.launch()
            }
        }

        lifecycleScope.launchWhenCreated {
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // callbacks from earlier views do not pile up.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    requireActivity().findNavController(R.id.nav_host_fragment).navigateUp()
                }
            })
        }
    }

    override fun renderState(viewState: CaseManagementViewState) {
        val uploadedDocuments = viewState.documents.data
        val availableCases = viewState.documents.enabled

        if (availableCases) {
            upload.show()
        } else {
            upload.hide()
        }

        // Removing the divider before each render prevents it from being added twice.
        documents_list.removeItemDecoration(dividerDecoration)
        // Example: data = [] shows the case name with no divider, while null or non-empty data
        // hides the header and adds the divider.
        if (uploadedDocuments?.isEmpty() == true) {
            emptyHeader.submitList(listOf(viewState.name))
        } else {
            emptyHeader.submitList(emptyList())
            documents_list.addItemDecoration(dividerDecoration)
        }
        documents.submitList(uploadedDocuments)
    }

    override fun handleSideEffect(effect: CaseManagementViewEffect) {
        // Any other effect is ignored here.
        if (effect == CaseManagementViewEffect.ShowProgress) {
            showProgress()
        } else if (effect == CaseManagementViewEffect.HideProgress) {
            hideProgress()
        }
    }
}
