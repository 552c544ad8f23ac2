package co.dorbetor.dorbetor.ui.cases

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.core.di.components.AppComponent
import co.dorbetor.dorbetor.core.di.components.ComponentLazy

import data.repository.cases.CasesRepository
import data.tracking.cases.CaseInstructionReader
import data.tracking.cases.CaseInstructionTracking
import data.usecases.cases.GetCase
import data.usecases.cases.HasInstructionBeenSeen
import data.usecases.cases.LoadCaseDocuments
import data.usecases.cases.LoadCases
import data.usecases.cases.LoadMessages
import data.usecases.cases.MarkInstructionComplete
import data.usecases.cases.MarkInstructionsSeen
import data.usecases.cases.SendDocument
import data.usecases.cases.SendMessage
import data.usecases.cases.StoreMessage
import data.usecases.cases.WhenWasInstructionSeen

import di.components.CaseComponent

/**
 * Factory to create [CasesViewModel] and its dependencies allowing DI.
 */
class CasesViewModelFactory(private val navigationDispatcher: NavigationDispatcher) :
    ViewModelProvider.Factory {
    private val app: AppComponent by ComponentLazy(AppComponent::class)
    /**
     * caseComponent is read by the two property initializers below, so it is resolved when the
     * factory is built, while app stays lazy until create runs.
     */
    private val caseComponent: CaseComponent by ComponentLazy(CaseComponent::class)
    private val repository: CasesRepository = caseComponent.cases!!
    private val tracker: CaseInstructionReader = caseComponent.instructionsTracker

    /**
     * modelClass is ignored and a CasesViewModel is returned for any requested class, so this
     * factory must only be asked for that type. Each view model gets a new, empty
     * SavedStateHandle. The cast of tracker throws ClassCastException unless it is a
     * CaseInstructionTracking.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CasesViewModel.create(
        SavedStateHandle(),
        navigationDispatcher,
        app.resources,
        LoadCases(repository),
        GetCase(repository),
        LoadMessages(repository),
        LoadCaseDocuments(repository),
        StoreMessage(repository),
        SendMessage(repository),
        SendDocument(repository),
        MarkInstructionsSeen(repository, tracker as CaseInstructionTracking),
        HasInstructionBeenSeen(tracker),
        WhenWasInstructionSeen(tracker),
        MarkInstructionComplete(repository)
    ) as T
}
