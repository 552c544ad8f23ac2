package co.dorbetor.dorbetor.ui.link

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import co.dorbetor.dorbetor.architecture.BaseFragment

/**
 * Abstract base class that sets the navigation controller of LinkViewModel so that the ViewModel can control navigation
 */
abstract class BaseLinkDestinationFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so every link destination shares one LinkViewModel.
     */
    val viewModel: LinkViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each destination re-registers its controller once its view exists, since
        // findNavController needs the fragment attached to the nav host.
        viewModel.setNavigator(findNavController())
    }

    override fun showLoaderIndicator(message: String) {
        // Nothing by default
    }

    override fun closeLoaderIndicator() {
        // Nothing by default
    }
}
