/*
 * Callback that calls the view model's submit again with the additional info given at
 * construction.
 */
package co.dorbetor.testresults.view

internal class RetrySubmit(
    private val viewModel: TestResultSubmissionViewModel,
    private val additionalInfo: String?
) : () -> Unit {
    override fun invoke() {
        viewModel.submit(additionalInfo)
    }
}
