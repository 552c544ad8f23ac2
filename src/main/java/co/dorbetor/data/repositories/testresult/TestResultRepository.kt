/*
 * Submits a test result on behalf of one of the user's linked employers, found by organization uid
 * at call time. The matching employer supplies the person uid and type, which are sent to
 * TestResultSource along with the profile uid, and the source's submission record is returned
 * unchanged.
 */
package co.dorbetor.data.repositories.testresult

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.tests.TestResultSubmission
import javax.inject.Inject
import javax.inject.Named

class TestResultRepository @Inject constructor(
  @param:Named(value = "employers")private val employerStore : EmployerList,
  @param:Named("profile") private val profile: Profile?,
  @param:Named(value = "test-result-data-source") private val source: TestResultSource
) {
  private val employers: List<Employer>
    get() = employerStore.linked

  suspend fun submit(organizationUid: String,
                     dateOfTest: String,
                     additionalInfo: String? = null,
                     result: Boolean? = null,
                     vararg uri: String): TestResultSubmission {
    // Unlike the reservation path, an organization with no linked employer throws
    // IllegalArgumentException before anything reaches the source.
    val employer = employers.firstOrNull {
      it.organizationUid == organizationUid
    } ?: throw IllegalArgumentException()

    val personUid = employer.accountUid
    val personType = employer.accountType

    // The spread operator forwards every uri as a separate vararg element.
    return source.submit(
        profile?.uid ?: "",
        organizationUid,
        personUid,
        personType,
        dateOfTest,
        additionalInfo,
        result,
        *uri
    )

  }
}
