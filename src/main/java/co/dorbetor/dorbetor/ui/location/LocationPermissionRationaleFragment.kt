/*
 * Shows a rationale screen for location access as one RecyclerView made of four adapters joined in
 * order: header text, the location list, an enable button and footer text. Each resume re-queries
 * the view model with the current background-access state and refreshes the header, button and
 * footer. The location list arrives through the view model's flow, and the first data result hides
 * the progress indicator.
 */
package co.dorbetor.dorbetor.ui.location

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import dagger.hilt.android.AndroidEntryPoint
import helpers.extensions.checkAndRequestLocationAccess
import helpers.extensions.hasBackgroundLocationAccess
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class LocationPermissionRationaleFragment : Hilt_LocationPermissionRationaleFragment() {
    override val layoutResId: Int = R.layout.fragment_location_rationale

    private val viewModel: LocationViewModel by viewModels()

    private val headerAdapter by lazy {
        StaticTextAdapter()
    }

    private val locationsAdapter by lazy {
        LocationsAdapter()
    }

    /**
     * The query runs inside the access check's callback so the rows are rebuilt with the new
     * permission state. SingleButtonAdapter copies this callback into each holder it creates, so
     * it must be set here, before any holder exists.
     */
    private val enableAdapter by lazy {
        SingleButtonAdapter().apply {
            onButtonClicked = {
                checkAndRequestLocationAccess {
                    viewModel.query(hasBackgroundLocationAccess())
                }
            }
        }
    }

    private val footerAdapter by lazy {
        StaticTextAdapter()
    }

    /**
     * The adapters live as long as the fragment, so they are detached here to stop them referring
     * to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.data)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.data).adapter = ConcatAdapter(
            headerAdapter,
            locationsAdapter,
            enableAdapter,
            footerAdapter
        )
        // The flow keeps no replay, so only results emitted while this collector is active arrive.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            showProgress()
            viewModel.locations.collect { result ->
                when (result) {
                    is LocationListResult.Data -> {
                        requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                        requireView().findViewById<View>(R.id.data).visibility = View.VISIBLE

                        locationsAdapter.submitList(result.locations)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With background access the button list is empty, so only the header, the locations and the
     * footer are shown.
     */
    override fun onResume() {
        super.onResume()
        viewModel.query(hasBackgroundLocationAccess())
        headerAdapter.submitList(
            listOf(
                StaticTextLayout.Header(hasBackgroundLocationAccess())
            )
        )
        enableAdapter.submitList(
            if (hasBackgroundLocationAccess()) emptyList() else
                listOf(
                    ButtonLayout.Resource(R.string.enable_location),
                )
        )
        footerAdapter.submitList(
            listOf(
                StaticTextLayout.Footer,
            )
        )
    }

    override fun showProgress() {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.data).visibility = View.GONE
    }
}
