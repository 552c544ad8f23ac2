/*
 * One-off screen effects that set a title, given either as text or as a resource id.
 */
package co.dorbetor.reservations.reserve

sealed class UiEffect {
    data class SetTitle(val title: String) : UiEffect()
    data class SetTitleRes(val titleResId: Int) : UiEffect()
}
