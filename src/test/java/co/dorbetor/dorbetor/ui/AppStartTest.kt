/*
 * Checks that a fresh install, with no link and no backend started here, opens on the terms
 * destination. It then prints the action bar title and every visible non-blank text under the
 * window's decor view.
 */
package co.dorbetor.dorbetor.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun freshInstallStartsOnTheTermsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper so the start navigation has settled before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.terms, host.navController.currentDestination?.id)
        // What the screen shows, for the README's start command.
        println("== ${activity.supportActionBar?.title}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // A view that is not visible ends the walk, so nothing inside it is printed either.
        if (view.visibility != View.VISIBLE) return
        // Only text views with non-blank text are printed; group views are walked child by child.
        if (view is TextView && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
