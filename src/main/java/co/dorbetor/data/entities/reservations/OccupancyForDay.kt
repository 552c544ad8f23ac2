/*
 * Holds one day's occupancy count and its level as parsed by Gson; the date may be absent.
 */
package co.dorbetor.data.entities.reservations

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OccupancyForDay(@SerializedName("date")val date: Date? = null,
                           val occupancy: Int,
                           @SerializedName("occupancy_level")val level: OccupancyLevel)
