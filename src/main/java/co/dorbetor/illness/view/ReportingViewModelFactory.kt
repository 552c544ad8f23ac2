/*
 * Builds the reporting view model for ViewModelProvider. It wires three use cases (reasons,
 * employers, send) to the single repository exposed by a ReportingComponent.
 */
package co.dorbetor.illness.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.illness.di.ReportingComponent
import co.dorbetor.illness.usecases.GetReportingEmployers
import co.dorbetor.illness.usecases.GetReportingReasons
import co.dorbetor.illness.usecases.SendReport

class ReportingViewModelFactory(
    private val navigationDispatcher: NavigationDispatcher
) : ViewModelProvider.Factory {
    /**
     * Delegated to ComponentLazy. Each create call reads its repository from this one component.
     */
    private val reporting: ReportingComponent by ComponentLazy(ReportingComponent::class)

    /**
     * Ignores modelClass and always builds a ReportingViewModel, starting from a new empty
     * SavedStateHandle. The cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReportingViewModel.create(
            state = SavedStateHandle(),
            navigationDispatcher = navigationDispatcher,
            getReasons = GetReportingReasons(reporting.repository),
            getEmployers = GetReportingEmployers(reporting.repository),
            sendReport = SendReport(reporting.repository),
        ) as T
}
