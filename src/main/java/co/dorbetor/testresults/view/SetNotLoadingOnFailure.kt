/*
 * State reducer for a failed submission; copies the old state with refreshing false.
 */
package co.dorbetor.testresults.view

object SetNotLoadingOnFailure : (TestResultViewState) -> TestResultViewState {
    override operator fun invoke(oldState: TestResultViewState): TestResultViewState = oldState.copy(refreshing = false)
}
