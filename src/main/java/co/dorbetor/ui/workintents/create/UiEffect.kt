package co.dorbetor.ui.workintents.create

import androidx.annotation.StringRes

/**
 * One-off events that are not part of the UI state.
 */
sealed class UiEffect {
	/**
	 * A message to show to the user.
	 */
	data class Toast(
		@StringRes val messageResId: Int
	) : UiEffect()
}
