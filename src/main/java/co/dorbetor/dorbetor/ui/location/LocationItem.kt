/*
 * Pairs a Location with a location-enabled flag and diffs rows by the location's uid.
 */
package co.dorbetor.dorbetor.ui.location

import androidx.recyclerview.widget.DiffUtil

import co.dorbetor.data.entities.Location

data class LocationItem(val locationEnabled: Boolean,val location: Location){
    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<LocationItem>() {
            override fun areItemsTheSame(oldItem: LocationItem, newItem: LocationItem): Boolean {
                return oldItem.location.uid == newItem.location.uid
            }
            // A row with the same uid but a changed flag or location counts as the same item with
            // new contents.
            override fun areContentsTheSame(oldItem: LocationItem, newItem: LocationItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
