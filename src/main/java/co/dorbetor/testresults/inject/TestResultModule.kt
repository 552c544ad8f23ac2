/*
 * Supplies the Dagger bindings for test-result submission. A private constant picks which data
 * source is built. That source feeds the repository, and the submit use case reaches it only
 * through that repository. The same named employer list goes to the repository, LoadOrganizations
 * and IsPassFailEnabled, so all three read one injected list.
 */
package co.dorbetor.testresults.inject

import android.content.Context
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.mappers.EmployerToSelectableItem
import co.dorbetor.data.repositories.testresult.TestResultRepository
import co.dorbetor.data.repositories.testresult.TestResultSource
import co.dorbetor.data.repositories.testresults.FakeTestResultSource
import co.dorbetor.domain.api.TestResultService
import co.dorbetor.domain.repositories.testresult.RealTestResultSource
import co.dorbetor.domain.usecases.testresult.IsPassFailEnabled
import co.dorbetor.domain.usecases.testresult.LoadOrganizations
import co.dorbetor.domain.usecases.testresult.SubmitTestResultRecord
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
internal object TestResultModule {

  private enum class Type {
    Fake,
    Real
  }

  /**
   * Because this is a fixed val, providesSource always builds the API-backed source. Changing it
   * to Fake swaps in the context-and-resources source without changing any consumer.
   */
  private val type = Type.Real

  /**
   * This name qualifier is what links the source to providesRepo's matching parameter, so both
   * strings must stay identical for the graph to resolve.
   */
  @Provides
  @Named("test-result-data-source")
  fun providesSource(
      @ApplicationContext context: Context,
      @Named("resources") resources: ResourceHelper,
      api: TestResultService,
  ): TestResultSource {
    return when (type) {
      Type.Fake -> FakeTestResultSource(context, resources)
      Type.Real -> RealTestResultSource(context, api)
    }
  }

  /**
   * The profile is nullable here, so the repository is built even when no profile is bound.
   */
  @Provides
  fun providesRepo(
      @Named("employers") employers: EmployerList,
      @Named("profile") profile: Profile?,
      @Named("test-result-data-source") source: TestResultSource,
  ): TestResultRepository {
    return TestResultRepository(employers, profile, source)
  }

  @Provides
  fun providesLoadOrganizations(
      @Named("employers") employers: EmployerList,
      mapper: EmployerToSelectableItem,
  ): LoadOrganizations {
    return LoadOrganizations(employers, mapper)
  }

  @Provides
  fun providesPassFail(@Named("employers") employers: EmployerList): IsPassFailEnabled {
    return IsPassFailEnabled(employers)
  }

  /**
   * Submission reaches the data source only through the repository built above, along with the
   * app's coroutine dispatchers.
   */
  @Provides
  fun providesSubmitResult(
      repository: TestResultRepository,
      dispatchers: AppCoroutineDispatchers,
  ): SubmitTestResultRecord {
    return SubmitTestResultRecord(repository, dispatchers)
  }
}
