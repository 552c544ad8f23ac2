/*
 * Asks the view model to emit the Exit effect when invoked.
 */
package co.dorbetor.vaccinations.view

internal class EmitExit(private val viewModel: VaccineSubmissionViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.emitEffect(VaccineViewEffect.Exit)
    }
}
