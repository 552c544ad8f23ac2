/*
 * Shows a single announcement on a screen driven by a view model shared with the hosting activity.
 * On creation, the fragment gives the view model a navigator and sends a Load event for the "uid"
 * argument. renderState fills the layout's text fields and the action bar title from each view
 * state. handleSideEffect swaps content and progress visibility and shows toasts or a retry
 * dialog.
 */
package co.dorbetor.announcements.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.dorbetor.announcements.R
import co.dorbetor.base.extensions.toHtml
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnnouncementFragment : Hilt_AnnouncementFragment() {

    /**
     * activityViewModels scopes the view model to the activity, so fragments in the same activity
     * share one instance and its state outlives this fragment.
     */
    override val viewModel: AnnouncementViewModel by activityViewModels()

    override val layoutResId: Int = R.layout.fragment_announcement_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a recreated fragment hands the view model its own
        // navigation controller.
        viewModel.setNavigator(findNavController())

        lifecycleScope.launchWhenCreated {
            // The load starts once the lifecycle reaches CREATED. A missing "uid" argument is sent
            // as an empty string rather than null.
            viewModel.process(AnnouncementViewEvent.Load(arguments?.getString("uid") ?: ""))
        }
    }

    override fun renderState(viewState: AnnouncementViewState) {
        // view!! requires a created view, so calling this before onCreateView or after
        // onDestroyView throws.
        view!!.findViewById<MaterialTextView>(R.id.organization_name).text =
            viewState.organizationName
        view!!.findViewById<MaterialTextView>(R.id.name).text = viewState.name
        view!!.findViewById<MaterialTextView>(R.id.date).text = viewState.date
        // The text is parsed as HTML, and the movement method set below makes its links tappable.
        view!!.findViewById<MaterialTextView>(R.id.text).text = viewState.text.toHtml()
        view!!.findViewById<MaterialTextView>(R.id.text).movementMethod =
            LinkMovementMethod.getInstance()
        // ShowProgress hides this button but HideProgress does not show it again, so only the next
        // rendered state restores it.
        view!!.findViewById<View>(R.id.ask_question).isVisible = viewState.showAskQuestion
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewState.header
    }

    override fun handleSideEffect(effect: AnnouncementViewEffect) {
        when (effect) {
            AnnouncementViewEffect.ShowProgress -> {
                view!!.findViewById<View>(R.id.data).isVisible = false
                view!!.findViewById<View>(R.id.ask_question).isVisible = false
                view!!.findViewById<View>(R.id.progress).isVisible = true
            }
            AnnouncementViewEffect.HideProgress -> {
                view!!.findViewById<View>(R.id.data).isVisible = true
                view!!.findViewById<View>(R.id.progress).isVisible = false
            }
            is AnnouncementViewEffect.ShowToast -> {
                showMessage(effect.message)
            }
            is AnnouncementViewEffect.ShowErrorWithRetry -> {
                // The retry and cancel callbacks come from the effect, so the view model decides
                // what each choice does.
                requireContext().showErrorRetryDialog(
                    message = effect.message,
                    retryLabel = effect.retryLabel,
                    onRetry = effect.onRetry,
                    onCancel = effect.onCancel
                )
            }
        }
    }

}
