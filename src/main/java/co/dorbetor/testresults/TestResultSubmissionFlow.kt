/*
 * Runs the test-result submission flow as a single activity whose layout holds a navigation host.
 * The host's controller is handed to an activity-scoped view model that the step fragments also
 * share, and the toolbar is wired to that same controller. Up taps on the toolbar go to the view
 * model as a NavigateUp event.
 */
package co.dorbetor.testresults

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import co.dorbetor.testresults.view.TestResultSubmissionViewModel
import co.dorbetor.testresults.view.TestResultViewEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestResultSubmissionFlow : Hilt_TestResultSubmissionFlow() {
  private val viewModel: TestResultSubmissionViewModel by viewModels()
  private lateinit var navHost: NavHostFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.fragment_test_result_root)
    // The cast relies on setContentView having run first, because the host fragment exists only in
    // the inflated layout.
    navHost = supportFragmentManager.findFragmentById(R.id.text_result_nav_host) as NavHostFragment
    viewModel.setNavigator(navHost.navController)

    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    val appBarConfiguration =
        AppBarConfiguration.Builder().setFallbackOnNavigateUpListener { true }.build()

    // The controller updates the toolbar title and up arrow as each destination is shown.
    NavigationUI.setupActionBarWithNavController(this, navHost.navController, appBarConfiguration)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The view model decides where "up" leads within the flow.
    return if (item.itemId == android.R.id.home) {
      viewModel.process(TestResultViewEvent.NavigateUp)
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }
}
