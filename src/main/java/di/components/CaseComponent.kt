/*
 * Contract for the case component: a nullable cases repository, a reporting repository and a
 * reader for case instructions.
 */
package di.components

import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.data.repositories.ReportingRepository

import data.repository.cases.CasesRepository
import data.tracking.cases.CaseInstructionReader

interface CaseComponent : Component {
    val cases: CasesRepository?
    val illness: ReportingRepository
    val instructionsTracker: CaseInstructionReader
}
