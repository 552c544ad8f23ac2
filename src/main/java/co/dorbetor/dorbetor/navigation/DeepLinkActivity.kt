/*
 * Routes each incoming intent either to a navigation-graph screen or to an event-bus broadcast. A
 * link whose host or scheme matches the app's domain is checked against the graph or dispatched to
 * it. Any other intent has its extras read as a notification payload and mapped to a destination.
 * Once an intent is consumed, the activity's intent is set to null so the next resume does not
 * replay it. While resumed, a bus receiver forces a profile refresh, and profile-updated
 * notifications trigger a refresh throttled by the stored last-refresh time.
 */
package co.dorbetor.dorbetor.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import co.dorbetor.base.actions.ProfileTasks
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.secondsBetween
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.architecture.BaseActivity
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.data.entities.NotificationType
import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.data.storage.ProfileRefreshStats
import co.dorbetor.data.storage.ResultsStorage

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

open class DeepLinkActivity : BaseActivity() {

    /**
     * Resolved lazily; its bus is used both to register the refresh receiver and to send every
     * in-screen update broadcast below.
     */
    private val events: EventBusComponent by ComponentLazy(EventBusComponent::class)

    @Inject
    lateinit var stats: ProfileRefreshStats

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var tasks: ProfileTasks

    /**
     * Must be assigned before the first onResume, because intent handling reads it at once and an
     * unassigned lateinit throws.
     */
    lateinit var navController: NavController

    /**
     * Ignores the broadcast's contents and always forces a refresh, skipping the time check that
     * refreshIfNeeded otherwise applies.
     */
    private val profileNeedsRefresh: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            refreshIfNeeded(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts until onStop, so refresh requests are heard only while the activity
        // is in the foreground.
        events.bus.registerReceiver(
            profileNeedsRefresh,
            IntentFilter("co.dorbetor.dorbetor.ACTION_PROFILE_NEEDS_REFRESH")
        )

        // Runs on every resume, so each handler clears the intent once it has used it; otherwise
        // returning to the activity would navigate again.
        intent?.let { handleIntent(it) }
    }

    override fun onStop() {
        super.onStop()
        events.bus.unregisterReceiver(profileNeedsRefresh)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Marks the intent as new, so a matching link is actually navigated rather than only
        // checked against the graph.
        intent?.let { handleIntent(it, isNewIntent = true) }
    }

    private fun handleIntent(
        intent: Intent,
        isNewIntent: Boolean = false
    ) {
        // toHttpUrlOrNull gives null for URIs that are not http or https, so custom-scheme links
        // can only match the third branch.
        val httpUrl = intent.data?.let { it.toString().toHttpUrlOrNull() }

        val uri = if (httpUrl != null && httpUrl.host == "www.app.example") {
            handleLink(httpUrl.toString(), isNewIntent)
        } else if (httpUrl != null && httpUrl.host == "app.example") {
            handleLink(httpUrl.toString(), isNewIntent)
        } else if (intent.scheme == "app.example") {
            handleLink(intent.data.toString(), isNewIntent)
        } else false

        // An unmatched link, or one the graph has no destination for, falls back to notification
        // extras; a missing bundle becomes an empty one.
        if (!uri) {
            val extras = intent.extras ?: bundleOf()
            handleExtras(extras, isNewIntent)
        }
    }


    /**
     * navigate throws when no deep link in the graph matches. The exception is turned into false
     * so the caller can fall back to extras.
     */
    private fun dispatchUri(uri: String): Boolean {
        return try {
            navController.navigate(Uri.parse(uri))
            true
        } catch (nav: Exception) {
            nav.printStackTrace()
            false
        }
    }

    private fun handleLink(uri: String, isNewIntent: Boolean): Boolean {
        // The NavController already opened the activity's own link when its graph was set, so only
        // a link that arrives as a new intent is dispatched here.
        val successful = if (isNewIntent) dispatchUri(uri) else navController.graph.hasDeepLink(Uri.parse(uri))
        // Clearing the intent stops onResume from handling the same link again.
        if (successful) this.intent = null
        return successful
    }

    companion object {
        /**
         * Navigates by action id; either uid may be null and is then passed as a null argument.
         */
        private fun navigateToCase(
            activity: DeepLinkActivity,
            personUid: String?,
            caseUid: String?
        ) {
            activity
                .navController
                .navigate(
                    R.id.action_goto_case_management,
                    bundleOf("case_uid" to caseUid, "person_uid" to personUid)
                )
        }

        private fun navigateToQuestion(activity: DeepLinkActivity, question: String?) {
            val uri =
                Uri.parse("https://app.example/question/{question_uid}".replace("{question_uid}", "${question ?: ""}"))

            // Navigates only when the graph holds a matching deep link; otherwise the call has no
            // effect.
            activity.navController.apply {
                if (graph.hasDeepLink(uri))
                    navigate(uri)
            }
        }

        /**
         * Opens the badge screen for the given uid through its graph action.
         */
        private fun navigateToBadge(
            activity: DeepLinkActivity,
            uid: String
        ) {
            activity
                .navController
                .navigate(
                    R.id.action_goto_badge,
                    bundleOf("uid" to uid)
                )
        }

        private fun navigateToAnnouncement(
            activity: DeepLinkActivity,
            uid: String
        ) {
            activity
                .navController
                .let {
                    // Built from the uid as a deep link and, like questions, navigated only when
                    // the graph knows it.
                    val uri =
                        Uri.parse("https://app.example/announcement/{uid}".replace("{uid}", uid))

                    if (it.graph.hasDeepLink(uri)) it.navigate(uri)
                }
        }


        /**
         * Opens the screening screen through its graph action.
         */
        private fun navigateToScreening(
            activity: DeepLinkActivity,
            uid: String
        ) {
            activity
                .navController
                .navigate(
                    R.id.action_goto_screening,
                    bundleOf("uid" to uid)
                )
        }

    }

    private fun handleExtras(extras: Bundle, isNewIntent: Boolean) {
        // Captured before any navigation, so the comparisons below use the screen that was showing
        // when the notification arrived. The loop only logs its arguments.
        var lastStackEntry = navController.currentBackStackEntry
        lastStackEntry?.arguments?.keySet()?.forEach { key ->
            val value = lastStackEntry!!.arguments?.get(key)
            Log.d("extras", "key with=$key, value=$value")
        }
        // fromBundle picks the notification type; any type without a branch falls to else and
        // leaves the intent untouched.
        when (val type = NotificationType.Companion.fromBundle(extras)) {
            NotificationType.health_screening -> {
                // The screening uid is read from the person_uid extra. The intent is kept when
                // that extra is absent.
                val screeningUid = extras["person_uid"] as? String
                if (screeningUid != null) {
                    navigateToScreening(this, screeningUid)
                    intent = null
                }
            }
            NotificationType.profile_updated -> {
                // Only the first delivery triggers a throttled refresh; a repeated notification
                // arriving as a new intent does not.
                if (!isNewIntent)
                    refreshIfNeeded()

                val linkerUid = extras["organization_uid"] as? String

                // Finds the stored linked result whose organizationUid matches the extra and opens
                // its code's uid as a badge. The also block also runs on null, hence the check
                // inside it.
                ResultsStorage
                    .stored(this)
                    .linked
                    .firstOrNull {
                        it.organizationUid == linkerUid
                    }
                    ?.code
                    ?.uid.also {
                        if (it != null) {
                            navigateToBadge(this, it)
                            intent = null
                        }
                    }
            }
            NotificationType.badge_updated -> {
                // Only broadcasts; the intent is not cleared here.
                events.bus.broadcastBadgeUpdated()
            }
            NotificationType.announcement -> {
                val announcementId = extras["announcement_uid"] as? String
                if (announcementId != null) {
                    navigateToAnnouncement(this, announcementId)
                    intent = null
                }
            }
            NotificationType.question_reply,
            NotificationType.question_status_changed -> {
                val currentDestination = lastStackEntry?.destination

                // If the replies screen for the same question is already showing, the screen is
                // notified instead of stacked again. For example, on replies for question A, a
                // notification for A broadcasts, while one for B navigates.
                val inReplies = currentDestination != null && currentDestination.id == R.id.question_replies
                val questionUid = extras["question_uid"] as? String

                if (inReplies) {
                    val lastQuestionUid = lastStackEntry?.arguments?.get("question_uid")
                    if (lastQuestionUid != questionUid)
                        navigateToQuestion(this, questionUid)
                    else {
                        if (type == NotificationType.question_reply) {
                            events.bus.broadcastNewQuestionMessage()
                        } else if (type == NotificationType.question_status_changed) {
                            events.bus.broadcastQuestionStatusChanged()
                        }

                    }
                } else {
                    navigateToQuestion(this, questionUid)
                }

                // Cleared whether the result was navigation or a broadcast.
                intent = null
            }
            NotificationType.new_message,
            NotificationType.case_instructions_updated -> {
                val currentDestination = lastStackEntry?.destination

                // Same rule as questions: an already open case with the same case_uid gets a
                // broadcast instead of a new screen.
                val inCaseManagement =
                    currentDestination != null && currentDestination.id == R.id.case_management
                val personUid = extras["person_uid"] as? String
                val caseUid = extras["case_uid"] as? String

                if (inCaseManagement) {
                    val lastCaseUid = lastStackEntry?.arguments?.get("case_uid")
                    if (lastCaseUid != caseUid)
                        navigateToCase(this, personUid, caseUid)
                    else {
                        if (type == NotificationType.new_message) {
                            events.bus.broadcastNewMessage()
                        } else if (type == NotificationType.case_instructions_updated) {
                            events.bus.broadcastCaseInstruction()
                        }
                    }
                } else {
                    navigateToCase(this, personUid, caseUid)
                }
                // Cleared on every path through this branch.
                intent = null
            }
            else -> {}
        }
    }


    private fun refresh(activity: DeepLinkActivity) {
        // Sets the repository's refreshing flag before the profile refresh task is started.
        activity.profileRepository.setRefreshing(true)
        activity.tasks.refreshProfile()
    }

    // Refreshes right away when forced, otherwise only if the last refresh is unknown or older than 14 seconds
    private fun refreshIfNeeded(force: Boolean = false) {
        if (force) {
            refresh(this)
        } else {
            // The stored time is read in lifecycleScope, so the check is cancelled if the activity
            // is destroyed first.
            lifecycleScope.launch {
                val refreshedOn = stats.getLastRefreshed()
                if (refreshedOn == null) {
                    refresh(this@DeepLinkActivity)
                } else if (refreshedOn.secondsBetween(now) > 14) {
                    refresh(
                        this@DeepLinkActivity
                    )
                }
            }
        }
    }
}
