/*
 * A navigation-component navigator that binds to the browser's Custom Tabs service, warms it up
 * and keeps a session for prefetch hints, plus an extension that registers one such navigator per
 * NavController on first use. bindCustomTabsService starts the binding, the connection callback
 * fills session, and mayLaunchUrl uses it; unbindCustomTabsService or a service disconnect clears
 * both. The extension unbinds when the activity reaches ON_DESTROY.
 */
package co.dorbetor.dorbetor.arch.navigation

import android.content.ComponentName
import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

/**
 * Keeps a Custom Tabs session bound so that pages opened from the app load faster.
 */
@Navigator.Name("chrome")
class ChromeCustomTabsNavigator(private val context: Context) :
    Navigator<ChromeCustomTabsNavigator.Destination>() {

    private var connection: CustomTabsServiceConnection? = null
    private var session: CustomTabsSession? = null

    override fun createDestination() = Destination(this)

    fun bindCustomTabsService() {
        // A non-null connection means a bind is already made, so repeated calls do nothing.
        if (connection != null) return
        // A null package name means there is no browser to bind to, and the method returns without
        // binding.
        val packageName = CustomTabsClient.getPackageName(context, null) ?: return
        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0L)
                session = client.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                session = null
                // Clearing connection lets a later bindCustomTabsService call bind again.
                connection = null
            }
        }.also {
            // Bound with the application context, the same context unbindCustomTabsService passes
            // to unbindService.
            CustomTabsClient.bindCustomTabsService(context.applicationContext, packageName, it)
        }
    }

    fun unbindCustomTabsService() {
        val current = connection ?: return
        context.applicationContext.unbindService(current)
        connection = null
        session = null
    }

    /**
     * Only a hint to the browser; dropped while the service is not yet connected.
     */
    fun mayLaunchUrl(uri: Uri) {
        session?.mayLaunchUrl(uri, null, null)
    }

    class Destination(navigator: Navigator<out NavDestination>) : NavDestination(navigator)
}

/**
 * The navigator of this fragment's NavController, added to it on first use.
 */
fun Fragment.findChromeCustomTabsNavigator(): ChromeCustomTabsNavigator {
    val provider = findNavController().navigatorProvider
    // getNavigator throws IllegalStateException when no such navigator is registered; that is the
    // cue to create and add one.
    return try {
        provider.getNavigator(ChromeCustomTabsNavigator::class.java)
    } catch (exception: IllegalStateException) {
        val activity = requireActivity()
        ChromeCustomTabsNavigator(activity).also { navigator ->
            provider.addNavigator(navigator)
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) navigator.unbindCustomTabsService()
            })
        }
    }
}
