package co.dorbetor.data.entities

import java.util.Date

/**
 * The company logos for night and day, each with an expiration date.
 */
data class CompanyLogos(val night: String? = null,
                        val nightExpiration: Date? = null,
                        val day: String? = null,
                        val dayExpiration: Date? = null) {

    /**
     * Returns the night logo when dark, otherwise the day logo.
     */
    fun logoIn(dark: Boolean): String? =
        when (dark) {
            true -> night
            false -> day
        }

    /**
     * True when a logo is present and its expiration lies in the future.
     */
    val needsRefresh: Boolean
        get() {
            // A present logo with no expiration gives null and an absent logo gives false, so
            // neither counts.
            val nightLogoValid = if (night != null) { nightExpiration?.after(Date()) } else { false }
            val dayLogoValid = if (day != null) { dayExpiration?.after(Date()) } else { false }

            // Comparing with true makes null count as false. The result is true only if a present
            // logo expires after now.
            return nightLogoValid == true || dayLogoValid == true
        }
}
