/*
 * Activity that hosts the vaccine submission navigation graph and shares its NavController with
 * the view model, which then drives navigation. The toolbar becomes the action bar and is linked
 * to the controller so titles and the Up arrow follow the current destination. Presses of Up are
 * sent to the view model as a NavigateUp event rather than being handled here.
 */
package co.dorbetor.vaccinations

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import co.dorbetor.vaccinations.view.VaccineSubmissionViewModel
import co.dorbetor.vaccinations.view.VaccineViewEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VaccineSubmissionFlow : Hilt_VaccineSubmissionFlow() {

    /**
     * The view model is scoped to this activity, so it lives through configuration changes along
     * with the navigator handed to it.
     */
    private val viewModel: VaccineSubmissionViewModel by viewModels()

    private lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_vaccine_root)

        // The lookup only works after setContentView has inflated the layout, and the cast fails
        // if vax_nav_host is not a NavHostFragment.
        navHost = supportFragmentManager.findFragmentById(R.id.vax_nav_host) as NavHostFragment
        viewModel.setNavigator(navHost.navController)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val appBarConfig = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener { true }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navHost.navController, appBarConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow arrives as android.R.id.home. Returning true consumes it, so the superclass
        // never handles it.
        return if (item.itemId == android.R.id.home) {
            viewModel.process(VaccineViewEvent.NavigateUp)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
