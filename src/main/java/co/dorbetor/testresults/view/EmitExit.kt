/*
 * Callback that makes the view model emit the exit effect when invoked.
 */
package co.dorbetor.testresults.view

internal class EmitExit(
    private val viewModel: TestResultSubmissionViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.emitEffect(TestResultViewEffect.Exit)
    }
}
