/*
 * State reducer that copies the old state with refreshing set true.
 */
package co.dorbetor.testresults.view

object SetLoading : (TestResultViewState) -> TestResultViewState {
    override operator fun invoke(oldState: TestResultViewState): TestResultViewState = oldState.copy(refreshing = true)
}
