/*
 * Holds one row of the location list. Assigning entity writes the location's name and picks the
 * active or disabled indicator drawable from locationEnabled.
 */
package co.dorbetor.dorbetor.ui.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import com.google.android.material.textview.MaterialTextView

class LocationVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup, viewType: Int): LocationVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.location_list_item, null, false)
            return LocationVH(view)
        }
    }

    /**
     * Assigning null leaves the previously bound text and drawable in place, because the views are
     * only updated for a non-null value.
     */
    var entity: LocationItem? = null
        set(value) {
            field = value
            value?.let {
                itemView.findViewById<MaterialTextView>(R.id.name).text = it.location.name
                itemView.findViewById<AppCompatImageView>(R.id.location_indicator).setImageResource(
                    if (it.locationEnabled) R.drawable.ic_location_indicator_active else R.drawable.ic_location_indicator_disabled
                )
            }
        }
}
