/*
 * Wires the case feature's dependencies. It creates the case service from the environment's
 * retrofit, picks a fake or real cases repository, and takes the reporting repository and an
 * instruction reader from the other inputs. The choice is fixed by a private type field set to
 * Real, so the real repository is built; it combines the case service, the case chat component's
 * chat service, the data store processor and the case data store.
 */
package di.components

import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.core.di.components.AppComponent
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.network.config.api.CaseService
import co.dorbetor.dorbetor.network.config.di.NetworkComponent
import co.dorbetor.data.repositories.ReportingRepository
import co.dorbetor.illness.di.ReportingComponent

import data.repository.cases.CaseDataStore
import data.repository.cases.CasesRepository
import data.repository.cases.FakeCasesRepository
import data.repository.cases.RealCasesRepository
import data.tracking.cases.CaseInstructionReader

class CaseConfig(
    appComponent: AppComponent,
    caseChat: CaseChatComponent,
    environment: NetworkComponent,
    val dataStore: DataStoreComponent,
    val reporting: ReportingComponent
) : CaseComponent {

    /**
     * Selects which cases repository implementation is constructed.
     */
    enum class Type {
        Fake,
        Real
    }

    private val type = Type.Real
    private val caseApi: CaseService = environment.retrofit.create(CaseService::class.java)

    private val resources = ResourceHelper(appComponent.appContext)
    /**
     * Declared non-null, narrowing the interface's nullable type; the fake variant needs only the
     * resource helper.
     */
    override val cases: CasesRepository = when (type) {
        Type.Fake -> FakeCasesRepository(resources)
        Type.Real -> RealCasesRepository(caseApi, caseChat.api, dataStore.processor, CaseDataStore)
    }

    override val illness: ReportingRepository = reporting.repository

    override val instructionsTracker = CaseInstructionReader(appComponent.appContext)
}
