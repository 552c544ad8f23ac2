/*
 * Persists the app's night-mode choice as an int in a Preferences DataStore and applies it through
 * AppCompatDelegate. The stored value is exposed as a Flow, and construction launches an IO
 * coroutine that reapplies it. updateTheme writes and applies the mode in one edit, while
 * isNightModeEnabled resolves the stored mode to a yes or no answer.
 */
package co.dorbetor.data.persistence

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class NightModeSettings @Inject constructor(
    @ApplicationContext val context: Context
): CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val Context.dataStore by preferencesDataStore("night-mode")

    private val PREF_THEME = intPreferencesKey("theme")

    /**
     * A missing key reads as MODE_NIGHT_FOLLOW_SYSTEM, so a fresh install follows the system.
     */
    val theme: Flow<Int> = context.dataStore.data.map { it[PREF_THEME] ?: MODE_NIGHT_FOLLOW_SYSTEM }

    init {
        // Apply the stored theme once at startup
        launch {
            // first() takes only the current value, so later changes are not reapplied from here.
            updateTheme(theme.first())
        }
    }

    suspend fun updateTheme(theme: Int) {
        context.dataStore.edit { prefs ->

            prefs[PREF_THEME] = theme

            // coroutineScope waits for the Main-thread launch, so the mode is set before the edit
            // block returns and commits.
            coroutineScope {

                launch(Dispatchers.Main) {
                    AppCompatDelegate.setDefaultNightMode(theme)
                }

            }

        }
    }

    suspend fun isNightModeEnabled(): Boolean {
        return when(theme.first()) {
            MODE_NIGHT_YES -> true
            // For these modes the system decides, so the answer comes from the configuration's
            // masked night bits.
            MODE_NIGHT_UNSPECIFIED,
            MODE_NIGHT_FOLLOW_SYSTEM,
            MODE_NIGHT_AUTO_BATTERY ->
                context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            MODE_NIGHT_NO -> false
            else -> false
        }
    }

}
