/*
 * Shows one case: the fragment sends LoadCase with the person and case uids from its arguments,
 * then renders the view model's state into the action bar and an instructions card. It also
 * applies one-off effects such as collapsing or expanding that card, or swapping the confirm
 * button for a progress view. Taps on the bottom navigation, the card and the confirm button, plus
 * instruction broadcasts on the event bus, all go back to the view model as events through
 * process. Navigation commands from a fragment-scoped dispatcher run against the nested nav host's
 * controller.
 */
package co.dorbetor.dorbetor.ui.cases

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager

import co.dorbetor.base.extensions.toHtml
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.list.InstructionState
import co.dorbetor.data.extensions.isCompleted

import coil.load
import coil.target.Target

import com.dorbetor.dorbetor.ui.adjustForIconIntrinsicWidth
import com.dorbetor.dorbetor.ui.dp
import com.dorbetor.dorbetor.ui.doOnScrollChanged
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

/**
 * Binds CasesViewModel to fragment_case_management through the base class's state, event and
 * effect types; renderState and handleSideEffect are the overrides through which state and effects
 * reach the views.
 */
class CaseManagementFragment :
    CTGFragment<CaseManagementViewState, CaseManagementViewEvent, CaseManagementViewEffect, CasesViewModel>() {

    /**
     * Scoped to this fragment and handed to the view model's factory, so commands the view model
     * issues come back out through navigationCommands, observed in onViewCreated.
     */
    private val navigationDispatcher: NavigationDispatcher by viewModels()

    /**
     * A factory is needed because the view model takes the dispatcher as a constructor argument;
     * both delegates resolve lazily, the dispatcher on the view model's first access.
     */
    override val viewModel by viewModels<CasesViewModel> {
        CasesViewModelFactory(navigationDispatcher = navigationDispatcher)
    }

    /**
     * Resolved lazily; its bus is used only to register and unregister messageReceiver.
     */
    private val events by ComponentLazy<EventBusComponent>()

    override fun onStart() {
        super.onStart()
        // Paired with unregisterReceiver in onStop, so refresh broadcasts reach the view model
        // only while the fragment is started.
        events.bus.registerReceiver(
            messageReceiver,
            IntentFilter("co.dorbetor.dorbetor.ACTION_CASE_INSTRUCTION")
        )
    }

    override val layoutResId: Int = R.layout.fragment_case_management

    /**
     * Held in a lazy property so onStart and onStop use the same receiver instance; unregistering
     * a newly built object would not match the registered one.
     */
    private val messageReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Repeats the filter's action check; any other action is ignored, and a match only
                // asks the view model to reload the case.
                if (intent?.action == "co.dorbetor.dorbetor.ACTION_CASE_INSTRUCTION") {
                    viewModel.process(CaseManagementViewEvent.RefreshCase)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inner nav host whose controller runs dispatcher commands; the cast throws if that id
        // is not a NavHostFragment.
        val navHost =
            childFragmentManager.findFragmentById(com.ctg.screener.R.id.case_nav_host) as NavHostFragment
        // Bound to viewLifecycleOwner, so the callback is dropped with the view; being enabled, it
        // takes every back press and navigates up the controller that hosts this fragment, not
        // navHost's.
        lifecycleScope.launchWhenCreated {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigateUp()
                    }
                }
            )
        }
        // Each command is called with the inner controller and a context, so navigation the view
        // model asks for happens inside case_nav_host.
        navigationDispatcher.navigationCommands.observe(viewLifecycleOwner) { navigationCommand ->
            navigationCommand(navHost.navController, requireContext())
        }

        requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnNavigationItemSelectedListener {
                // Returns true for every item, handled or not, so the tapped item is always shown
                // as selected; the keyboard is hidden after each switch.
                when (it.itemId) {
                    R.id.messages -> {
                        viewModel.process(CaseManagementViewEvent.SwitchToMessages)
                        hideKeyboard()
                    }
                    R.id.documents -> {
                        viewModel.process(CaseManagementViewEvent.SwitchToDocuments)
                        hideKeyboard()
                    }
                }
                true
            }
        // Missing arguments become empty strings, and LoadCase is still sent with them.
        val personUid = arguments?.getString("person_uid") ?: ""
        val caseUid = arguments?.getString("case_uid") ?: ""
        viewModel.process(CaseManagementViewEvent.LoadCase(personUid, caseUid))

        // Once the instructions card is laid out, push the nav host content below it.
        requireView().findViewById<ConstraintLayout>(R.id.instructions_entry)?.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes this one-shot: only the first layout's height is
                    // used. For example, a card 120 px tall gives the nav host a top padding of
                    // 120 px while its left, right and bottom padding stay as they were; later
                    // expand or collapse does not re-pad.
                    view.removeOnLayoutChangeListener(this)
                    requireView().findViewById<View>(R.id.case_nav_host).setPadding(
                        requireView().findViewById<View>(R.id.case_nav_host).paddingLeft,
                        view.height,
                        requireView().findViewById<View>(R.id.case_nav_host).paddingRight,
                        requireView().findViewById<View>(R.id.case_nav_host).paddingBottom
                    )
                }
            }
        )
        // canScrollVertically(-1) is true once the content has scrolled away from its top, which
        // gives the header a 6f shadow; back at the top the elevation returns to 0f.
        requireView().findViewById<View>(R.id.scroll_content).doOnScrollChanged {
            if (it.canScrollVertically(-1)) {
                this@CaseManagementFragment.view?.findViewById<MaterialCardView>(R.id.header)?.cardElevation = 6f
            } else {
                this@CaseManagementFragment.view?.findViewById<MaterialCardView>(R.id.header)?.cardElevation = 0f
            }
        }
    }

    /**
     * The title comes from name and the subtitle from status via toOpenOrClosed; a null status
     * sets a null subtitle. Nothing is set when the activity is not an AppCompatActivity.
     */
    override fun renderState(viewState: CaseManagementViewState) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewState.name
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle =
            viewState.status?.toOpenOrClosed()
        populateInstructions(viewState.instructions)
    }

    override fun handleSideEffect(effect: CaseManagementViewEffect) {
        when (effect) {
            is CaseManagementViewEffect.ShowMessage -> {
                showMessage(effect.message)
            }
            // Both progress effects are accepted and change nothing on screen.
            CaseManagementViewEffect.HideProgress -> {
            }
            CaseManagementViewEffect.ShowProgress -> {
            }

            // Collapse: clearing the card's bottom constraint and setting WRAP_CONTENT lets it
            // shrink to its header; the chevron turns to 90 degrees and the scroll content is
            // removed from layout.
            CaseManagementViewEffect.CollapseCard -> {
                val setConstraints = ConstraintSet()
                setConstraints.clone(requireView().findViewById<ConstraintLayout>(R.id.root))
                setConstraints.clear(
                    requireView().findViewById<View>(R.id.instructions_entry).id,
                    ConstraintSet.BOTTOM
                )
                setConstraints.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root))
                requireView().findViewById<View>(R.id.instructions_entry).run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    this.layoutParams = layoutParams
                }
                requireView().findViewById<AppCompatImageView>(R.id.chevron).apply {
                    rotation = 90f
                }
                requireView().findViewById<View>(R.id.scroll_content).visibility = View.GONE
                TransitionManager.beginDelayedTransition(
                    requireView().findViewById<ViewGroup>(R.id.instructions_entry)
                )
            }
            // Expand: a height of 0 with the bottom tied to the bottom bar's top, 16 dp apart,
            // stretches the card down to the bar; the chevron turns to -90 degrees and the content
            // is shown again.
            CaseManagementViewEffect.ExpandCard -> {
                val setConstraints = ConstraintSet()
                setConstraints.clone(requireView().findViewById<ConstraintLayout>(R.id.root))
                setConstraints.connect(
                    requireView().findViewById<View>(R.id.instructions_entry).id,
                    ConstraintSet.BOTTOM,
                    requireView().findViewById<BottomAppBar>(R.id.bottomBar).id,
                    ConstraintSet.TOP,
                    16.dp.toInt()
                )
                setConstraints.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root))
                requireView().findViewById<View>(R.id.instructions_entry).run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = 0
                    this.layoutParams = layoutParams
                }
                requireView().findViewById<AppCompatImageView>(R.id.chevron).apply {
                    rotation = -90f
                }
                requireView().findViewById<View>(R.id.scroll_content).visibility = View.VISIBLE
                TransitionManager.beginDelayedTransition(
                    requireView().findViewById<ViewGroup>(R.id.status_card)
                )
            }
            // The confirm button and its progress view are always toggled together, so only one of
            // them is visible.
            CaseManagementViewEffect.HideInstructionProgress -> {
                requireView().findViewById<View>(R.id.confirm).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.case_confirm_progress).visibility = View.GONE
            }
            CaseManagementViewEffect.ShowInstructionProgress -> {
                requireView().findViewById<View>(R.id.confirm).visibility = View.GONE
                requireView().findViewById<View>(R.id.case_confirm_progress).visibility =
                    View.VISIBLE
            }
            // Haptic feedback needs no VIBRATE permission.
            CaseManagementViewEffect.Vibrate ->
                requireView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    /**
     * Mirrors onStart; the keyboard is also hidden when the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboard()
        events.bus.unregisterReceiver(messageReceiver)
    }

    /**
     * Runs on every render. With no instructions, the card is hidden and nothing else is touched;
     * otherwise each field, image and listener is set again from this summary.
     */
    private fun populateInstructions(summary: InstructionState) {
        if (summary.instructions == null) {
            requireView().findViewById<View>(R.id.instructions_entry).visibility = View.GONE
            return
        }
        requireView().findViewById<MaterialTextView>(R.id.summary).text =
            summary.instructions.summary
        requireView().findViewById<MaterialTextView>(R.id.content).text =
            summary.instructions.details.toHtml()
        requireView().findViewById<MaterialTextView>(R.id.content).movementMethod =
            LinkMovementMethod.getInstance()
        // Due and completed dates are shown only when their strings are non-empty; provided and
        // created dates are always set.
        requireView().findViewById<MaterialTextView>(R.id.due_date).run {
            visibility =
                if (summary.dueOn.isNotEmpty()) View.VISIBLE
                else View.GONE
            text = summary.dueOn
        }
        requireView().findViewById<MaterialTextView>(R.id.provided_at).text = summary.providedOn
        requireView().findViewById<MaterialTextView>(R.id.completed_at).run {
            visibility =
                if (summary.completedOn.isNotEmpty()) View.VISIBLE
                else View.GONE
            text = summary.completedOn
        }
        requireView().findViewById<MaterialTextView>(R.id.created_at).text = summary.caseCreated
        val imageView = requireView().findViewById<AppCompatImageView>(R.id.icon)
        // With a custom target, Coil hands drawables to these callbacks instead of the view;
        // onSuccess tints the SVG with colorOnSurface from the icon view's theme before setting
        // it.
        imageView.load(summary.instructions.icon.svg) {
            error(R.drawable.ic_alert_error_on_surface)
            target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                }

                override fun onError(error: Drawable?) {}

                override fun onSuccess(result: Drawable) {
                    result.setTint(MaterialColors.getColor(requireView().findViewById<View>(R.id.icon), R.attr.colorOnSurface))
                    requireView().findViewById<AppCompatImageView>(R.id.icon).setImageDrawable(result)
                }
            })
        }
        // The click sends the instructions captured at this render, so a later render replaces the
        // listener with fresh data.
        requireView().findViewById<View>(R.id.instructions_entry).setOnClickListener {
            viewModel.process(CaseManagementViewEvent.ToggleCard(summary.instructions))
        }

        val button = requireView().findViewById<MaterialButton>(R.id.confirm)
        button.adjustForIconIntrinsicWidth()
        button.setOnClickListener {
            viewModel.process(
                CaseManagementViewEvent
                    .MarkInstructionComplete(summary.instructions)
            )
        }

        // The new indicator stays visible until the summary reports the instructions as seen.
        requireView().findViewById<View>(R.id.new_indicator).visibility =
            if (summary.hasBeenSeen) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.instructions_entry).visibility = View.VISIBLE
        // Once the instructions are completed, the button is disabled and reads completed;
        // otherwise it is enabled and reads mark completed.
        requireView().findViewById<MaterialButton>(R.id.confirm).run {
            isEnabled = !summary.instructions.isCompleted()
            if (summary.instructions.isCompleted()) setText(R.string.completed)
            else setText(R.string.mark_completed)
        }
    }
}
