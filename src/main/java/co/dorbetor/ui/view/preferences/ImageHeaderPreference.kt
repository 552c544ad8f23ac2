/*
 * A settings preference that shows a fixed header layout from the resources module instead of the
 * default preference row, under a fixed key.
 */
package co.dorbetor.ui.view.preferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.Preference

import co.dorbetor.ui.resources.R

class ImageHeaderPreference(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
    init {
        key = "pref_header"
        layoutResource = R.layout.image_header_preference
    }
}
