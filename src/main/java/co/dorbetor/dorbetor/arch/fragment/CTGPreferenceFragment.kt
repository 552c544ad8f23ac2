/*
 * Preference screen base that inflates the XML resource given to its constructor under the
 * requested root key, and binds the custom tabs service through the navigator on every start.
 */
package co.dorbetor.dorbetor.arch.fragment

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import co.dorbetor.dorbetor.arch.navigation.findChromeCustomTabsNavigator

abstract class CTGPreferenceFragment(val resXml: Int) : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(resXml, rootKey)
    }

    override fun onStart() {
        super.onStart()
        findChromeCustomTabsNavigator().bindCustomTabsService()
    }
}
