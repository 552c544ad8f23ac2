/*
 * Hosts the survey's navigation graph and drives it through SurveyViewModel, which gets a
 * repository built from the injected DataProcessor, the network component's API and the event bus.
 * On create it wires the toolbar to the nav controller, then observes view effects to toggle the
 * progress bar, show error dialogs, refresh the profile or leave. The first screening fetch uses
 * the organization and person ids from the intent, and a successful profile refresh fetches again
 * with retried set.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import co.dorbetor.base.actions.AwaitProfileTasks
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.work.WorkEnqueuer
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.data.persistence.DataProcessor

import dagger.hilt.android.AndroidEntryPoint

import data.repository.survey.SharedPrefsSurveyRepository
import data.repository.survey.SurveyRepository

import di.components.AppNetworkComponent

import javax.inject.Inject

@AndroidEntryPoint
class QuestionnaireActivity : Hilt_QuestionnaireActivity() {

    @Inject lateinit var bus: EventBus
    @Inject lateinit var tasks: AwaitProfileTasks

    @Inject
    lateinit var processor: DataProcessor

    /**
     * Absent extras become empty strings, so both ids are never null when passed to
     * fetchScreening.
     */
    private val organizationUid by lazy { intent.extras?.getString("selectedOrganizationUid") ?: "" }
    private val personUid      by lazy { intent.extras?.getString("uid") ?: "" }

    private val network: AppNetworkComponent by ComponentLazy(AppNetworkComponent::class)
    /**
     * Lazy, so it is first built when viewModel needs it in onCreate, after injection has set
     * processor and bus.
     */
    private val repository: SurveyRepository by lazy { SharedPrefsSurveyRepository(processor,network.api, bus) }
    private val viewModel: SurveyViewModel by viewModels { SurveyViewModelFactory(repository) }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questionnaire)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Assigned before the effect observer and fetchScreening run, since both read this
        // lateinit field.
        navController = navHostFragment.navController

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener { true }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Each effect maps to one UI action, and progress is toggled by visibility, with GONE
        // freeing its layout space.
        viewModel.effects.observe(this) { effect ->
            when (effect) {
                SurveyViewEffect.ShowProgress -> findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                SurveyViewEffect.HideProgress -> findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                is SurveyViewEffect.ShowErrorWithRetry ->
                    showRetryAlert(effect.message, effect.retryLabel, effect.onRetry, effect.onCancel)
                is SurveyViewEffect.ShowErrorWithOk -> showErrorAlert(effect.body)
                SurveyViewEffect.RefreshProfile -> refreshProfile()
                // Exit goes through up navigation, so it pops a survey destination if there is one
                // before leaving.
                SurveyViewEffect.Exit -> onSupportNavigateUp()
            }
        }

        viewModel.fetchScreening(this, navController, organizationUid, personUid)
    }

    /**
     * Ties the profile refresh to this activity's lifecycle. Failure is reported back to the view
     * model, and success repeats the screening fetch.
     */
    private fun refreshProfile() = tasks.awaitProfileRefresh(
        enqueuer           = WorkEnqueuer(this),
        lifecycleOwner     = this,
        onError            = { viewModel.onRefreshFailed() },
        onSuccess          = { viewModel.fetchScreening(this, navController, organizationUid, personUid, retried = true) },
    )

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()

    @Deprecated("Deprecated in Java")
    @Suppress("deprecation")
    override fun onBackPressed() { finish() }

    override fun finish() {
        // Pop animations are applied after super.finish so the closing transition uses them.
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}
