/*
 * Holds a nullable list of case documents and an enabled flag, which defaults to disabled.
 */
package co.dorbetor.dorbetor.ui.cases.list

import co.dorbetor.dorbetor.ui.cases.models.UiDocument

data class DocumentState(
    val data: List<UiDocument>? = null,
    val enabled: Boolean = false
)
