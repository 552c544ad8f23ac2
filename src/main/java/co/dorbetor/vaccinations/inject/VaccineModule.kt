/*
 * Dagger module that wires the vaccine flow. It provides a data source chosen by
 * ProfileInject.type and a repository built from that source, the employer list and an optional
 * profile. It also provides use cases that combine the repository with mappers and coroutine
 * dispatchers. Organizations are loaded straight from the employer list, not through the
 * repository. No provider has a scope annotation, so Dagger creates a new instance for each place
 * that asks for one.
 */
package co.dorbetor.vaccinations.inject

import android.content.Context
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.inject.ProfileInject
import co.dorbetor.data.mappers.AvailableVaccineToSelectableItem
import co.dorbetor.data.mappers.EmployerToSelectableItem
import co.dorbetor.data.mappers.VaccineTypeToBoosterSelection
import co.dorbetor.data.mappers.VaccineTypeToDosesSelection
import co.dorbetor.data.mappers.VaccineTypeToManufacturer
import co.dorbetor.data.repositories.vaccines.FakeVaccineSource
import co.dorbetor.data.repositories.vaccines.VaccineRepository
import co.dorbetor.data.repositories.vaccines.VaccineSource
import co.dorbetor.domain.api.VaccinationService
import co.dorbetor.domain.repositories.vaccine.RealVaccineSource
import co.dorbetor.domain.usecases.vaccines.LoadDoses
import co.dorbetor.domain.usecases.vaccines.LoadManufacturer
import co.dorbetor.domain.usecases.vaccines.LoadOrganizations
import co.dorbetor.domain.usecases.vaccines.LoadVaccinesForPersonInOrg
import co.dorbetor.domain.usecases.vaccines.SubmitVaccinationRecord
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
object VaccineModule {

    /**
     * The "vaccine-data-source" qualifier must match the one on providesRepo's source parameter,
     * or Dagger cannot bind it. The when covers both profile types without an else branch.
     */
    @Named("vaccine-data-source")
    @Provides
    fun providesSource(
        @ApplicationContext
        context: Context,
        @Named("resources") resources: ResourceHelper,
        api: VaccinationService,
    ): VaccineSource =
        when (ProfileInject.type) {
            // The fake source works from the app context and resource helper and needs no API.
            ProfileInject.Type.Fake -> FakeVaccineSource(context, resources)
            // The real source is given the VaccinationService, so only this branch depends on the
            // network API.
            ProfileInject.Type.Real -> RealVaccineSource(context, api)
        }

    /**
     * The profile is nullable and is passed through as is, so the repository must handle a missing
     * profile.
     */
    @Provides
    fun providesRepo(
        @Named("employers") employers: EmployerList,
        @Named("profile") profile: Profile?,
        @Named("vaccine-data-source") source: VaccineSource
    ): VaccineRepository = VaccineRepository(
        employers, profile, source
    )

    /**
     * Dose loading uses two mappers, one for dose selections and one for booster selections.
     */
    @Provides
    fun providesLoadDosesUseCase(
        repository: VaccineRepository,
        doseMapper: VaccineTypeToDosesSelection,
        boosterMapper: VaccineTypeToBoosterSelection,
    ): LoadDoses =
        LoadDoses(
            repository, doseMapper, boosterMapper
        )

    @Provides
    fun providesLoadManufacturer(
        repository: VaccineRepository,
        mapper: VaccineTypeToManufacturer,
    ): LoadManufacturer =
        LoadManufacturer(
            repository,
            mapper,
        )

    /**
     * Organizations come straight from the named employer list through the mapper, so the
     * repository and data source play no part here.
     */
    @Provides
    fun providesLoadOrganizations(
        @Named("employers")
        employers: EmployerList,
        mapper: EmployerToSelectableItem,
    ): LoadOrganizations =
        LoadOrganizations(
            employers,
            mapper
        )

    /**
     * Named arguments bind each dependency to its parameter by name, not by position.
     */
    @Provides
    fun providesLoadVaccinesForPerson(
        repository: VaccineRepository,
        mapper: AvailableVaccineToSelectableItem,
        dispatchers: AppCoroutineDispatchers,
    ): LoadVaccinesForPersonInOrg =
        LoadVaccinesForPersonInOrg(
            repository = repository,
            mapper = mapper,
            dispatchers = dispatchers,
        )

    /**
     * Submission shares the repository type used by the loaders and takes the dispatchers as its
     * second positional argument.
     */
    @Provides
    fun providesSubmitVaccination(
        repository: VaccineRepository,
        dispatchers: AppCoroutineDispatchers,
    ): SubmitVaccinationRecord =
        SubmitVaccinationRecord(
            repository = repository,
            dispatchers
        )

}
