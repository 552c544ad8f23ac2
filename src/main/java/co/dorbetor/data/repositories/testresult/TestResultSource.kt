/*
 * Defines how a test result is sent; it returns TestResultSubmission directly instead of the
 * Result wrapper used by ReservationsSource.
 */
package co.dorbetor.data.repositories.testresult

import co.dorbetor.data.entities.tests.TestResultSubmission

interface TestResultSource {
  suspend fun submit(profileUid: String,
                     organizationUid: String,
                     personUid: String,
                     personType: String,
                     dateOfTest: String,
                     additionalInfo: String?,
                     result: Boolean?,
                     vararg uri: String): TestResultSubmission
}
