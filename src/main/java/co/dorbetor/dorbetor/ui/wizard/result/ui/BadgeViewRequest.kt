/*
 * A badge view is requested either by uid with an optional ResultType, or as list data with a
 * selected index.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui

import co.dorbetor.data.entities.ResultType

sealed class BadgeViewRequest {
    data class ByUid(val uid: String, val type: ResultType?) : BadgeViewRequest()
    data class List(val data: String, val selectedItem: Int) : BadgeViewRequest()
}
