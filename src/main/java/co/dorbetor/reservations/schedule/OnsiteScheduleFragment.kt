/*
 * Hosts the schedule screen: it gets the Hilt-provided view model, renders the OnSiteSchedule
 * composable with it, and adds an options menu. Choosing the menu's refresh item sends a Refresh
 * action to the view model. A reserve request navigates to the location_select destination.
 */
package co.dorbetor.reservations.schedule

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import co.dorbetor.reservations.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnsiteScheduleFragment :
    Hilt_OnsiteScheduleFragment() {

    /* ******* VIEW MODEL ******* */
    private val viewModel: OnSiteScheduleViewModel by viewModels()

    /* ******* FRAGMENT LIFECYCLE ******* */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not called for this fragment, so the refresh
        // item would not appear.
        setHasOptionsMenu(true)
    }

    /* ******* OPTIONS MENU ******* */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_refresh, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        R.id.refresh -> {
            // Returning true marks the item handled, and any other item id falls through to the
            // superclass.
            viewModel.submitAction(OnSiteScheduleAction.Refresh)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @Composable
    override fun Render() {
        OnSiteSchedule(
            viewModel = viewModel,
            onReserveRequested = {
                findNavController().navigate(R.id.location_select)
            })
    }
}
