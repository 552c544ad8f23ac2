/*
 * Builds the reporting component by constructing one ReportingRepository from the app, data store
 * and network components. The Type value picks either a Fake repository fed by app resources or a
 * Real one backed by the Retrofit case API, the data store and the network resolver.
 */
package co.dorbetor.illness.di

import co.dorbetor.dorbetor.core.di.components.AppComponent
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.network.config.api.CaseService
import co.dorbetor.dorbetor.network.config.di.NetworkComponent
import co.dorbetor.data.repositories.ReportingRepository
import co.dorbetor.illness.repository.FakeReportingRepository
import co.dorbetor.illness.repository.RealReportingRepository

class ReportingConfig(
    app: AppComponent,
    dataStore: DataStoreComponent,
    environment: NetworkComponent
): ReportingComponent {

    enum class Type {
        Fake,
        Real
    }
    private val caseApi = environment.retrofit.create(CaseService::class.java)
    private val type = Type.Real

    /**
     * Property initialisers run in declaration order, so caseApi and type are ready here; the
     * repository is created once, and every read returns that instance.
     */
    override val repository: ReportingRepository = when(type) {
        Type.Fake ->
            FakeReportingRepository(app.resources)
        Type.Real -> RealReportingRepository(caseApi, dataStore, environment.resolver)
    }
}
