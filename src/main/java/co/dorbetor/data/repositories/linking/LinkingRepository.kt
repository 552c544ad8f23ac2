/*
 * Contract for linking a user to an employer. It requests and verifies a code over a communication
 * type, checks a method, links by a user entry and saves the employer list. Callback methods
 * report progress through their matching sealed state types. Every method is marked to run on a
 * worker thread.
 */
package co.dorbetor.data.repositories.linking

import androidx.annotation.WorkerThread
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.linking.LinkingResult
import co.dorbetor.data.entities.linking.UserEntryType
import co.dorbetor.data.entities.verification.CommunicationType

interface LinkingRepository {

  @WorkerThread fun saveEmployer(employerList: EmployerList): LinkingResult

  @WorkerThread fun requestVerificationCode(
    type: CommunicationType,
    entry: String,
    callback: (RequestCodeState) -> Unit
  )
  @WorkerThread fun checkCommunicationMethod(
    type: CommunicationType,
    entry: String,
    callback: (CheckMethodState) -> Unit
  )

  @WorkerThread fun verifyCode(code: String, callback: (VerifyCodeState) -> Unit)
  @WorkerThread fun linkWithEmployer(
    type: UserEntryType,
    entry: String,
    callback: (LinkingState) -> Unit
  )

  /**
   * Unlike the callback-based steps, this returns its answer directly as a Boolean.
   */
  @WorkerThread fun validateUserEntry(type: UserEntryType, entry: String): Boolean
}
