/*
 * Hosts the link flow's navigation graph and lets a shared dispatcher drive it. On creation it
 * inflates the layout, hands the toolbar's elevated surface colour and a night-mode check to
 * handleStatusBarAtNight, and ties the toolbar to the NavController. It then runs each command the
 * dispatcher emits against that controller. The Up button pops the back stack, or finishes the
 * activity when nothing can be popped.
 */
package co.dorbetor.dorbetor.ui.link

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.data.persistence.NightModeSettings
import co.dorbetor.ui.view.handleStatusBarAtNight

import com.dorbetor.dorbetor.ui.elevatedSurfaceColor

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Activity responsible for managing the link flow.
 */
@AndroidEntryPoint
class LinkActivity : Hilt_LinkActivity() {
    private lateinit var navController: NavController

    @Inject
    lateinit var nightModeSettings: NightModeSettings

    private val navigationDispatcher: NavigationDispatcher by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_flow)

        lifecycleScope.launch {
            handleStatusBarAtNight(findViewById<View>(R.id.toolbar).elevatedSurfaceColor()) {
                nightModeSettings.isNightModeEnabled()
            }
        }

        // Must be assigned before the observer below is registered, since every command is invoked
        // with this controller; the cast throws if nav_host_fragment is not a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        NavigationUI.setupActionBarWithNavController(this, navController)

        navigationDispatcher.navigationCommands.observe(this) { command ->
            command(navController, this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The null check short-circuits, so at the start destination the activity finishes
            // without trying to pop; it also finishes if the pop fails.
            if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                finish()
            } else {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            // Returning true consumes the Up click so the superclass does not handle it too.
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
