/*
 * When invoked, asks the view model to load the vaccine selection list.
 */
package co.dorbetor.vaccinations.view

internal class ReloadVaccines(private val viewModel: VaccineSubmissionViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.load(selectionType = SelectionType.Vaccine)
    }
}
