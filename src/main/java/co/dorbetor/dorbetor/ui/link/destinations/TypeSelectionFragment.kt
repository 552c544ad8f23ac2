/*
 * Shows a screen where the user picks phone or email as the link type. Each button sends its own
 * selection event to the viewModel from BaseLinkDestinationFragment, and the keyboard is hidden
 * once the buttons are wired up.
 */
package co.dorbetor.dorbetor.ui.link.destinations

import android.os.Bundle
import android.view.View
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.ui.link.BaseLinkDestinationFragment
import co.dorbetor.dorbetor.ui.link.LinkViewStateEvent
import com.google.android.material.button.MaterialButton

class TypeSelectionFragment : BaseLinkDestinationFragment() {
    override val layoutResId = R.layout.fragment_link_type_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.phone_number).setOnClickListener {
            viewModel.process(LinkViewStateEvent.MobilePhoneSelected)
        }
        view.findViewById<MaterialButton>(R.id.email).setOnClickListener {
            viewModel.process(LinkViewStateEvent.EmailSelected)
        }
        hideKeyboard()
    }
}
