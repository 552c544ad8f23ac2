/*
 * State reducer for a successful submission; copies the old state with refreshing false.
 */
package co.dorbetor.testresults.view

object SetNotLoadingOnSuccess : (TestResultViewState) -> TestResultViewState {
    override operator fun invoke(oldState: TestResultViewState): TestResultViewState = oldState.copy(refreshing = false)
}
