/*
 * Hosts the app's navigation graph and toolbar, picks the start path from stored data, and drives
 * in-app update prompts. onCreate wires the NavController to the toolbar and to commands from the
 * NavigationDispatcher ViewModel, then reads terms, profile and employer data through the injected
 * DataProcessor to choose between the terms screen and an update check. The update path runs
 * checkForUpdates, then snackbars from showUpdateAvailable and showUpdateReady. onResume and
 * onActivityResult route stalled downloads and non-OK update results back into those prompts and
 * into handleUpdateAttempt.
 */
package co.dorbetor.dorbetor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.dorbetor.updates.AvailableUpdate
import co.dorbetor.dorbetor.updates.InAppUpdater
import co.dorbetor.dorbetor.updates.UpdateListener
import co.dorbetor.dorbetor.updates.UpdateType
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.NightModeSettings
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileStorage
import co.dorbetor.ui.view.handleStatusBarAtNight

import com.dorbetor.dorbetor.ui.elevatedSurfaceColor
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Obtained through viewModels, so it is scoped to this activity and kept across configuration
     * changes; its commands run against this activity's NavController in onCreate.
     */
    private val navigationDispatcher by viewModels<NavigationDispatcher>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first because the Hilt base class injects processor,
        // nightModeSettings and updater there, and those lateinit fields are read later in this
        // method.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        lifecycleScope.launch {
            // Runs in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed; the night-mode check is passed as a lambda along with the toolbar's
            // elevated surface colour.
            handleStatusBarAtNight(findViewById<View>(R.id.toolbar).elevatedSurfaceColor()) { nightModeSettings.isNightModeEnabled() }
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.graph
        navController = navHostFragment.navController

        // Clears any subtitle on every destination change so a subtitle set by one screen does not
        // carry over to the next.
        navController.addOnDestinationChangedListener { _, _, _ ->
            supportActionBar?.subtitle = null
        }

        val hasAcceptedTermsAndConditions: Boolean =
            processor.fetchBooleanValueForKey("HAS_ACCEPTED_TERMS_CONDITION")

        // Terms and home are top-level destinations, so the toolbar shows no Up arrow on them; the
        // fallback returns false, so an Up the NavController cannot handle is not consumed.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.terms, R.id.home), fallbackOnNavigateUpListener = {
            false
        })

        val toolbar = findViewById<Toolbar>(co.dorbetor.ask.R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Each emitted command is a function applied to the NavController and this activity,
        // observed with this activity as lifecycle owner.
        navigationDispatcher.navigationCommands.observe(
                this
        ) { command ->
            command(navController, this)
        }

        Log.d("main", "create")

        // A user with neither accepted terms nor a profile has stored data wiped first. Only a
        // user with a profile and at least one linked employer stays on the start destination and
        // gets an update check. Every other case goes to terms. For example, accepted terms with
        // no profile skips the wipe but still navigates to terms.
        val linked = EmployerStorage.stored(processor).linked.isNotEmpty()
        val hasProfile = ProfileStorage.stored(processor) != null
        if (!hasAcceptedTermsAndConditions && !hasProfile) {
            initOnboarding()
        }
        if (hasProfile && linked) {
            checkForUpdates()
        } else {
            navController.navigate(R.id.action_goto_terms)
        }
    }

    private fun initOnboarding() {
        // Calls removeAllData so onboarding does not begin with leftover stored values.
        processor.removeAllData()
    }

    @Inject
    lateinit var processor: DataProcessor

    @Inject
    lateinit var nightModeSettings: NightModeSettings

    @Inject
    lateinit var updater: InAppUpdater

    companion object {
        /**
         * Builds an intent for this activity with a skipToLink boolean extra, false unless the
         * caller passes true.
         */
        fun newIntent(caller: Context, skipToLink: Boolean = false): Intent {
            val intent = Intent(caller, MainActivity::class.java)
            intent.putExtra("skipToLink", skipToLink)
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks that the update is not stalled during 'onResume()'.
        updater.checkForCompletedOrStalledDownload(this) {
            // Runs only when the updater invokes the callback, and it then shows the install
            // snackbar again on each resume.
            showUpdateReady()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a navigation destination navigates there; otherwise default
        // handling applies.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The update request code is handled as the update flow result. RESULT_OK needs no action
            // because progress arrives through UpdateListener or onResume.
            InAppUpdater.UPDATE_REQUEST -> when (resultCode) {
                RESULT_OK -> {
                }

                else -> {
                    Log.d("update", "Update flow failed! Result code: $resultCode")
                    // Any non-OK result goes here; RESULT_CANCELED (0) falls into the else branch
                    // of handleUpdateAttempt, while 1 takes its failed branch.
                    handleUpdateAttempt(resultCode)
                }
            }
        }
    }

    /**
     * Called only from onCreate for a user with a profile and a linked employer; an error is
     * passed on as result code 1, so it shows the same alerts as a failed update flow.
     */
    private fun checkForUpdates() {
        updater.checkForUpdate(
            activity = this,
            onAvailable = { availableUpdate ->
                showUpdateAvailable(availableUpdate)
            },
            onError = {
                handleUpdateAttempt(1)
            }
        )
    }

    /**
     * Shows an indefinite snackbar on the shell layout. Its Download action starts a download for
     * the update's type, and the install prompt follows once the listener reports the download
     * finished.
     */
    private fun showUpdateAvailable(availableUpdate: AvailableUpdate) {
        Snackbar
            .make(
                this,
                findViewById<ConstraintLayout>(R.id.shell),
                "An update is available for download.",
                Snackbar.LENGTH_INDEFINITE
            )
            .apply {
                setAction("Download") {
                    updater.downloadUpdate(
                        this@MainActivity,
                        availableUpdate.type,
                        updateListener = object : UpdateListener {
                            override fun onDownloading() {
                                showMessage("Downloading update...")
                            }

                            override fun onDownloaded() {
                                showUpdateReady()
                            }

                            // Failure, install and cancel callbacks take no action here.
                            override fun onFailed() {
                            }

                            override fun onInstalled() {
                            }

                            override fun onInstalling() {
                            }

                            override fun onCanceled() {
                            }

                        }
                    )
                }
                show()
            }
    }

    /**
     * Public and also called from onResume; the Install action hands control to
     * updater.completeUpdate.
     */
    fun showUpdateReady() {
        Snackbar
            .make(
                this,
                findViewById<ConstraintLayout>(R.id.shell),
                "An update is ready for installation.",
                Snackbar.LENGTH_INDEFINITE
            )
            .apply {
                setAction("Install") {
                    updater.completeUpdate()
                }
                show()
            }
    }

    private fun handleUpdateAttempt(resultCode: Int) {
        // immediate is mandatory
        val immediate = updater.updateTypeAvailable == null || updater.updateTypeAvailable == UpdateType.Immediate
        when (resultCode) {
            // update failed
            1 -> {
                // if immediate, just alert
                if (immediate) {
                    showErrorAlert(
                        message = getString(R.string.in_app_update_failed_required),
                    )
                } else {
                    showErrorAlert(
                        message = getString(R.string.in_app_update_failed_flexible),
                    ) {
                        // do nothing for cancel
                    }
                }
            }

            else -> {
                // if immediate, just alert
                if (immediate) {
                    showErrorAlert(
                        message = getString(R.string.in_app_update_canceled_required),
                    )
                }
            }
        }
    }
}
