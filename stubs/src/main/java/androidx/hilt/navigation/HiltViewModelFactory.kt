// Stands in for HiltViewModelFactory of androidx.hilt:hilt-navigation 1.2.0, the only version served: its compiled code
// calls a Hilt method (createInternal(Activity, Factory)) that the Hilt of the app's generated component (2.42) lacks.
// The same two entry points, through the Hilt 2.42 call.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal

@JvmName("create")
fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory =
    createInternal(context.activity(), navBackStackEntry, navBackStackEntry.arguments, navBackStackEntry.defaultViewModelProviderFactory)

@JvmName("create")
fun HiltViewModelFactory(context: Context, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
    // An @AndroidEntryPoint owner's own factory already reads that owner's arguments.
    if (delegateFactory is dagger.hilt.android.internal.lifecycle.HiltViewModelFactory) return delegateFactory
    val activity = context.activity()
    return createInternal(activity, activity, activity.intent?.extras, delegateFactory)
}

private fun Context.activity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    error("Expected an activity context for creating a HiltViewModelFactory but instead found: $this")
}
