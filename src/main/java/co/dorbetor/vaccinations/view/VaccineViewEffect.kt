/*
 * Sealed set of one-shot effects the vaccine screens handle: exit, a toast message, or an error
 * dialog with retry and an optional cancel.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class VaccineViewEffect : ViewStateEffect {

	object Exit : VaccineViewEffect()

	data class ShowToast(val message: Int) : VaccineViewEffect()

	data class ShowErrorWithRetry(
		val message: String,
		val retryLabel: String,
		val onRetry: () -> Unit,
		val onCancel: (() -> Unit)? = null
	) : VaccineViewEffect()

}
