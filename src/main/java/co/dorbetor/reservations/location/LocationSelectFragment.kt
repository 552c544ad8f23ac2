/*
 * Hosts the location picker. A refresh menu item and the LocationSelect composable share one
 * fragment-scoped view model, and picking a location opens the reservation screen.
 */
package co.dorbetor.reservations.location

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import co.dorbetor.reservations.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationSelectFragment : Hilt_LocationSelectFragment() {

    private val viewModel: LocationSelectViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu never runs and the refresh item never shows.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_refresh, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                viewModel.submitAction(LocationSelectAction.Refresh)
                // Returning true marks the click as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Composable
    override fun Render() {
        LocationSelect(navController = findNavController(), viewModel = viewModel) {
            // ReservationsModule reads location_uid and organization_uid with !!, so renaming
            // either key breaks repository creation.
            findNavController().navigate(
                R.id.action_goto_reserve_space,
                bundleOf(
                    "location_uid" to it.locationUid,
                    "location_name" to it.locationName,
                    "organization_uid" to it.orgUid
                ),
                navOptions {
                    // Pops the back stack down to home, keeping home, so Back from the reservation
                    // screen skips this list.
                    popUpTo(R.id.home)
                }
            )
        }
    }
}
