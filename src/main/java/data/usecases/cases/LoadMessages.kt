/*
 * Forwards a message lookup for one person and case to the repository, returning its flow
 * unchanged.
 */
package data.usecases.cases

import co.dorbetor.dorbetor.ui.cases.list.MessageResult
import data.repository.cases.CasesRepository
import kotlinx.coroutines.flow.Flow

class LoadMessages(
    private val repository: CasesRepository
) {

    /**
     * Arguments pass straight through in order.
     */
    suspend operator fun invoke(
        personUid: String,
        personType: String,
        caseUid: String
    ): Flow<MessageResult> = repository.loadMessages(personUid, personType, caseUid)

}
