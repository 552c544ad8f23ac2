/*
 * Binds location items to LocationVH rows; ListAdapter diffs each submitted list with
 * LocationItem.DIFFER, so only changed rows rebind.
 */
package co.dorbetor.dorbetor.ui.location

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class LocationsAdapter : ListAdapter<LocationItem, LocationVH>(LocationItem.DIFFER) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH {
        return LocationVH.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: LocationVH, position: Int) {
        holder.entity = getItem(position)
    }
}
