/*
 * The home screen turns each HomeViewState into its logo, the visibility and badge styling of its
 * navigation rows, and an endless, snapping carousel of status cards. Button, row and card clicks
 * go to the view model as HomeViewEvent values, and the view model answers with HomeViewEffect
 * values handled in handleSideEffect. A broadcast receiver on the EventBus is registered only when
 * the RegisterForRefreshEvents effect arrives and is removed in onStop. While registered, it
 * either starts a background profile refresh or tells the view model that a refresh finished. The
 * carousel adapter belongs to the fragment and is detached from each view in onDestroyView.
 */
package co.dorbetor.dorbetor.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.base.actions.AwaitProfileTasks
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.work.WorkEnqueuer
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.hideKeyboard
import co.dorbetor.dorbetor.menus.showSettings
import co.dorbetor.dorbetor.view.SelectionItem
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.NightModeSettings
import co.dorbetor.ui.view.recyclerview.endlessLoop
import co.dorbetor.ui.view.recyclerview.decorations.CenterHorizontalPaddingDecoration
import co.dorbetor.ui.view.recyclerview.layoutmanager.PercentageWidthHorizontalGridLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.dorbetor.dorbetor.ui.adjustForIconIntrinsicWidth
import com.dorbetor.dorbetor.ui.attachSnapHelperSafely
import com.dorbetor.dorbetor.ui.dp
import com.dorbetor.dorbetor.ui.views
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.sergivonavi.materialbanner.Banner

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var nightModeSettings: NightModeSettings

    @Inject
    lateinit var processor: DataProcessor

    @Inject
    lateinit var tasks: AwaitProfileTasks

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Resolved lazily from the host activity on first access, using the toolbar id from another
     * module's R. If there is no activity at that moment, the cached value stays null for the
     * fragment's lifetime.
     */
    private val mainToolbar by lazy { activity?.findViewById<Toolbar>(co.dorbetor.ask.R.id.toolbar) }

    /**
     * Created once per fragment instance and reused across view recreations. A card tap sends the
     * card's destination to the view model rather than navigating here.
     */
    private val statusCarousel by lazy {
        StatusCarousel().apply {
            isEndless = true

            onClick = { _, card ->
                viewModel.process(
                    HomeViewEvent.NavigateToStatusCard(card.destination)
                )
            }
        }
    }

    /**
     * Intents without an action are dropped by the early return, and actions other than the two
     * profile actions fall through the when and are ignored.
     */
    private val messageReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action ?: return
                when (action) {
                    "co.dorbetor.dorbetor.ACTION_PROFILE_NEEDS_REFRESH" -> refreshProfile()
                    "co.dorbetor.dorbetor.ACTION_PROFILE_REFRESHED" -> viewModel.process(HomeViewEvent.ProfileRefreshedBackground)
                }
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the overflow item gets its click
        // listener.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is cleared before the view goes away. This detaches
        // the old RecyclerView and lets the same statusCarousel be set on the next view without
        // still being tied to the destroyed one.
        view?.findViewById<RecyclerView>(R.id.cards)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model receives the NavController here, so Navigate events sent from the click
        // handlers below can be carried out by the view model.
        viewModel.setNavigator(findNavController())

        requireView().findViewById<MaterialButton>(R.id.btnBadges).apply {
            adjustForIconIntrinsicWidth()
            setOnClickListener {
                viewModel.process(HomeViewEvent.NavigateToBadges)
            }
        }

        requireView().findViewById<SelectionItem>(R.id.onsite_schedule).setOnClickListener {
            viewModel.process(HomeViewEvent.NavigateToOnsiteSchedule)
        }
        requireView().findViewById<SelectionItem>(R.id.announcements).setOnClickListener {
            viewModel.process(HomeViewEvent.NavigateToAnnouncements)
        }
        requireView().findViewById<SelectionItem>(R.id.cases).setOnClickListener {
            viewModel.process(HomeViewEvent.NavigateToCases)
        }
        requireView().findViewById<SelectionItem>(R.id.questions).setOnClickListener {
            viewModel.process(HomeViewEvent.NavigateToQuestions)
        }
        requireView().findViewById<SelectionItem>(R.id.statuses).setOnClickListener {
            viewModel.process(HomeViewEvent.NavigateToSubmissions)
        }
        requireView().findViewById<SelectionItem>(R.id.in_out_board).setOnClickListener {
            viewModel.process(HomeViewEvent.NavigateToInOutBoard)
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.cards)

        // The layout manager is given a width fraction of 0.8f for its items, and PagerSnapHelper
        // settles the list on a single card after each fling.
        val layoutManager = PercentageWidthHorizontalGridLayoutManager(recyclerView.context)
        layoutManager.widthPercentage = 0.8f
        recyclerView.layoutManager = layoutManager
        recyclerView.attachSnapHelperSafely(PagerSnapHelper())

        // The 16 dp value is converted to whole pixels with toInt, which truncates, for example 16
        // dp at 2.625 density gives 42.
        recyclerView.addItemDecoration(
            CenterHorizontalPaddingDecoration().apply { padding = 16.dp.toInt() }
        )

        recyclerView.adapter = statusCarousel
        // Called after the adapter and layout manager are in place, together with the carousel's
        // isEndless flag set when the adapter was created.
        recyclerView.endlessLoop()
    }

    override fun onResume() {
        super.onResume()
        // A Refresh is sent on every resume, so returning from another screen reloads the state
        // even if the view was kept.
        viewModel.process(HomeViewEvent.Refresh())
    }

    override fun onStop() {
        super.onStop()
        // After this, refresh broadcasts are not received until the view model emits
        // RegisterForRefreshEvents again.
        bus.unregisterReceiver(messageReceiver)
    }

    override fun handleSideEffect(effect: HomeViewEffect) {
        when (effect) {
            is HomeViewEffect.DismissKeyboard -> hideKeyboard()
            is HomeViewEffect.RefreshProfile -> refreshProfile()
            is HomeViewEffect.ShowProgress -> showProgress()
            is HomeViewEffect.HideProgress -> hideProgress()
            is HomeViewEffect.ShowBanner -> {
                // Clear any banner that is already being shown.
                currentBanner?.let {
                    // Only one banner is tracked in currentBanner, so any earlier banner is
                    // dismissed before a new one is built.
                    it.dismiss()
                    currentBanner = null
                }

                // The banner is attached inside banner_holder and takes the icon and message from
                // the effect.
                val builder = Banner.Builder(requireContext()).setParent(
                    requireView().findViewById(R.id.banner_holder)
                ).setIcon(effect.icon).setMessage(effect.message)
                val actionLabel = effect.actionLabel
                // With an action label there are two buttons, Dismiss on the left and the action
                // on the right. The action runs before the banner is dismissed. Without a label
                // there is a single Dismiss button on the right.
                if (actionLabel != null) {
                    builder.setLeftButton(R.string.dismiss) {
                        it.dismiss()
                        currentBanner = null
                    }.setRightButton(actionLabel) {
                        effect.action()
                        it.dismiss()
                        currentBanner = null
                    }
                } else {
                    builder.setRightButton(R.string.dismiss) {
                        it.dismiss()
                        currentBanner = null
                    }
                }
                // The banner is stored before it is shown, so both its button callbacks and the
                // next ShowBanner effect can clear the same reference.
                currentBanner = builder.create()
                currentBanner?.show()
            }
            HomeViewEffect.RegisterForRefreshEvents -> {
                // Unregistered first, as this effect comes with every redraw.
                bus.unregisterReceiver(messageReceiver)
                // Both profile actions go to the same receiver, whose onReceive picks the handler
                // by action string.
                bus.registerReceiver(
                    messageReceiver,
                    IntentFilter("co.dorbetor.dorbetor.ACTION_PROFILE_NEEDS_REFRESH"),
                    IntentFilter("co.dorbetor.dorbetor.ACTION_PROFILE_REFRESHED")
                )
            }
        }
    }

    /**
     * The logo is rendered first, then the row options, then the screening items, then the status
     * cards. Each step reads only from viewState.
     */
    override fun renderState(viewState: HomeViewState) = with(viewState) {
        renderCompanyLogo(logo)
        renderTopLevelOptions(viewState)
        renderRoutineScreeningOptions(viewState)
        renderStatusCards(viewState)
    }

    private fun renderCompanyLogo(companyLogo: String?) {
        // A null logo shows the bundled drawable right away. Otherwise Coil loads the value into
        // the same view with a 150 ms crossfade, and a failed load falls back to that same bundled
        // drawable.
        if (companyLogo == null) {
            requireView().findViewById<AppCompatImageView>(R.id.logo)
                .setImageResource(R.drawable.logo_large)
        } else {
            val imageView = requireView().findViewById<ImageView>(R.id.logo)
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).apply {
                data(companyLogo)
                target(imageView)
                listener(
                    onSuccess = { _, _ -> },
                    onError = { _, _ ->
                        requireView().findViewById<AppCompatImageView>(R.id.logo)
                            .setImageResource(R.drawable.logo_large)
                    }
                )
                crossfade(150)
            }
            imageLoader.enqueue(request.build())
        }
    }

    private fun renderStatusCards(viewState: HomeViewState) {
        // The header is hidden for an empty list, but submitList is still called, so an empty list
        // also clears the cards left over from an earlier state.
        requireView().findViewById<View>(R.id.status_header).visibility =
            if (viewState.statusCards.isEmpty()) View.GONE else View.VISIBLE
        statusCarousel.submitList(viewState.statusCards)
    }

    private fun renderTopLevelOptions(viewState: HomeViewState) {
        requireView().findViewById<View>(R.id.onsite_schedule).visibility =
            if (viewState.showOnSiteSchedule) View.VISIBLE else View.GONE
        viewState.announcementInfo.apply {
            requireView().findViewById<SelectionItem>(R.id.announcements).apply {
                visibility = if (enabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // With a zero count, the row shows the neutral colorSecondaryVariant icon, a fixed
                // title and the inactive text color. With a nonzero count, it shows the colorError
                // icon, a plural title and colorOnBackground text. For example, 3 new
                // announcements picks the plural form for 3 and formats it with 3.
                if (newAnnouncements == 0) {
                    setIconColor(MaterialColors.getColor(
                        this,
                        R.attr.colorSecondaryVariant
                    ))
                    setTitle(R.string.announcements)
                    setTitleColor(ContextCompat.getColor(
                        requireContext(),
                        R.color.selection_cell_text_inactive
                    ))
                } else {
                    setIconColor(MaterialColors.getColor(
                        this,
                        R.attr.colorError
                    ))
                    setTitle(resources.getQuantityString(
                        R.plurals.announcement_label_display,
                        newAnnouncements,
                        newAnnouncements
                    ))
                    setTitleColor(MaterialColors.getColor(
                        this,
                        R.attr.colorOnBackground
                    ))
                }
            }
        }
        // Cases follow the same zero versus nonzero rule, keyed on activeCases, with a prior-cases
        // title at zero.
        viewState.caseInfo.apply {
            requireView().findViewById<SelectionItem>(R.id.cases).apply {
                visibility = if (enabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (activeCases == 0) {
                    setIconColor(MaterialColors.getColor(
                        this,
                        R.attr.colorSecondaryVariant
                    ))
                    setTitle(R.string.prior_cases)
                    setTitleColor(ContextCompat.getColor(
                        requireContext(),
                        R.color.selection_cell_text_inactive
                    ))
                } else {
                    setIconColor(MaterialColors.getColor(
                        this,
                        R.attr.colorError
                    ))
                    setTitle(resources.getQuantityString(
                        R.plurals.case_label_display,
                        activeCases,
                        activeCases
                    ))
                    setTitleColor(MaterialColors.getColor(
                        this,
                        R.attr.colorOnBackground
                    ))
                }
            }
        }
        // Questions follow the same rule, keyed on openQuestions, with a prior-questions title at
        // zero.
        viewState.askHrInfo.apply {
            requireView().findViewById<SelectionItem>(R.id.questions).apply {
                visibility = if (enabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (openQuestions == 0) {
                    setIconColor(MaterialColors.getColor(
                        this,
                        R.attr.colorSecondaryVariant
                    ))
                    setTitle(R.string.prior_questions)
                    setTitleColor(ContextCompat.getColor(
                        requireContext(),
                        R.color.selection_cell_text_inactive
                    ))
                } else {
                    setIconColor(MaterialColors.getColor(
                        this,
                        R.attr.colorError
                    ))
                    setTitle(resources.getQuantityString(
                        R.plurals.question_label_display,
                        openQuestions,
                        openQuestions
                    ))
                    setTitleColor(MaterialColors.getColor(
                        this,
                        R.attr.colorOnBackground
                    ))
                }
            }
        }
        requireView().findViewById<View>(R.id.in_out_board).visibility =
            if (viewState.showWorkIntents) View.VISIBLE else View.GONE
    }

    private fun renderRoutineScreeningOptions(viewState: HomeViewState) {
        // allViews yields the view itself and then its descendants. When routine_screening_items
        // is a ConstraintLayout Group, the visibility set on it is applied to every view the Group
        // references.
        requireView().findViewById<View>(R.id.routine_screening_items).allViews.forEach {
            it.visibility = if (viewState.showScreening) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.checkin_menu, menu)
        // The settings menu is anchored to the overflow item found in the activity toolbar. The !!
        // throws if either the toolbar or that item is missing. Returning true marks the click as
        // consumed.
        menu.findItem(R.id.overflow_menu).setOnMenuItemClickListener {
            showSettings(
                this,
                findNavController(),
                viewLifecycleOwner,
                mainToolbar?.findViewById(R.id.overflow_menu)!!
            )
            true
        }
    }

    override fun showProgress() {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
        // While progress shows, each view from the group's views is disabled, blocking_view is
        // made visible and the cards are hidden. hideProgress reverses each of these steps in the
        // same order.
        requireView().findViewById<Group>(R.id.routine_screening_items).views.forEach { it.isEnabled = false }
        requireView().findViewById<View>(R.id.blocking_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.cards).visibility = View.GONE
    }

    override fun hideProgress() {
        requireView().findViewById<View>(R.id.progress).visibility = View.GONE
        requireView().findViewById<Group>(R.id.routine_screening_items).views.forEach { it.isEnabled = true }
        requireView().findViewById<View>(R.id.blocking_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.cards).visibility = View.VISIBLE
    }

    private fun refreshProfile() {
        // A WorkEnqueuer is built from the current context and passed to tasks along with the
        // fragment. The outcome comes back to the view model as either ProfileRefreshFailed or
        // ProfileRefreshed. This path is taken both from the RefreshProfile effect and from the
        // needs-refresh broadcast.
        tasks.awaitProfileRefresh(
            WorkEnqueuer(requireContext()), this, onError = {
                viewModel.process(HomeViewEvent.ProfileRefreshFailed)
            }, onSuccess = {
                viewModel.process(HomeViewEvent.ProfileRefreshed)
            }
        )
    }

}
