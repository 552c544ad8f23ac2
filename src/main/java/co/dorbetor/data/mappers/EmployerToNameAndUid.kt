/*
 * Maps an Employer to a NameAndUid keyed by its organization. The account uid and account type go
 * into the data map under Employer's key constants.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.resultentities.NameAndUid

import javax.inject.Inject

class EmployerToNameAndUid @Inject constructor()
    : Mapper<Employer, NameAndUid> {
  override suspend fun map(from: Employer): NameAndUid =
      NameAndUid(
          name = from.organizationName,
          uid = from.organizationUid,
          data = mapOf(Employer.VIEWER_UID_KEY to from.accountUid, Employer.PERSON_TYPE_KEY to from.accountType)
      )
}
