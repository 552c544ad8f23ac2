/*
 * Forwards a badge record for an organization to the repository for saving: a code, an optional
 * timestamp, a reason and an instruction. Nothing is returned.
 */
package data.usecases.survey

import co.dorbetor.data.entities.Code
import co.dorbetor.data.entities.Instruction
import data.repository.survey.SurveyRepository
import java.util.Date

class SaveBadge(private val repository: SurveyRepository) {
    operator fun invoke(
        organizationUid: String,
        code: Code,
        timestamp: Date?,
        reason: String,
        instruction: Instruction
    ) {
        return repository.saveBadge(organizationUid, code, timestamp, reason, instruction)
    }
}
