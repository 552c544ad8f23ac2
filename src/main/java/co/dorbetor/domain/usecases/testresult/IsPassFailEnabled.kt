/*
 * Checks whether the linked employer for an organization UID has pass/fail test results enabled.
 */
package co.dorbetor.domain.usecases.testresult

import co.dorbetor.data.entities.EmployerList
import javax.inject.Inject
import javax.inject.Named

class IsPassFailEnabled
@Inject
constructor(
  @Named("employers") private val employers: EmployerList
) {

  operator fun invoke(orgUid: String): Boolean {
    // The first matching linked employer wins; no match gives false.
    return employers.linked.find { it.organizationUid == orgUid }.let { employer ->
      when (employer) {
        null -> false
        else -> employer.testResultPassFailEnabled
      }
    }
  }
}
