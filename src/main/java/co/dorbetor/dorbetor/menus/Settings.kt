/*
 * Builds and shows the home screen's popup menu anchored to a view: location info goes through the
 * home view model, the three theme entries save a night mode through the fragment's settings, and
 * about navigates with the given NavController.
 */
package co.dorbetor.dorbetor.menus

import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.home.HomeFragment
import co.dorbetor.dorbetor.ui.home.HomeViewEvent

import kotlinx.coroutines.launch

/**
 * The home overflow menu: location info, the app theme and the about screen.
 */
fun showSettings(
    fragment: HomeFragment,
    navController: NavController,
    lifecycleOwner: LifecycleOwner,
    anchor: View
) {
    // Saving the theme is a suspend call, so it runs in lifecycleOwner's scope and is cancelled if
    // that scope ends first; returning true marks the click as handled.
    fun updateTheme(theme: Int): Boolean {
        lifecycleOwner.lifecycleScope.launch {
            fragment.nightModeSettings.updateTheme(theme)
        }
        return true
    }

    PopupMenu(fragment.requireContext(), anchor).apply {
        menu.add("Location info").setOnMenuItemClickListener {
            fragment.viewModel.process(HomeViewEvent.NavigateToLocation)
            true
        }
        menu.addSubMenu("Theme").apply {
            add("System default").setOnMenuItemClickListener {
                updateTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            add("Light").setOnMenuItemClickListener {
                updateTheme(AppCompatDelegate.MODE_NIGHT_NO)
            }
            add("Dark").setOnMenuItemClickListener {
                updateTheme(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        menu.add("About").setOnMenuItemClickListener {
            navController.navigate(R.id.action_goto_about)
            true
        }
    }.show()
}
