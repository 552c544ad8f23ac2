/*
 * Finds the hosting AppCompatActivity by unwrapping the composition's current Context, either
 * returning null or throwing when no such activity is found.
 */
package co.dorbetor.ui.compose.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

@Composable
fun ProvidableCompositionLocal<Context>.getActivity(): AppCompatActivity? {
    var context = current
    // Each pass unwraps one layer via baseContext; reaching a context that is not a wrapper ends
    // the search with null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

@Composable
fun ProvidableCompositionLocal<Context>.requireActivity(): AppCompatActivity = getActivity() ?: throw ActivityNotFoundException()
