/*
 * Holds an error either as plain text or as a formatted string resource.
 */
package co.dorbetor.dorbetor.ui.link

import androidx.annotation.StringRes

class ErrorBody(
    val message: String = "",
    @StringRes val messageRes: Int = -1,
    val formattedArgs: List<String> = emptyList()
)
