/*
 * Suspending invoke that returns the list from the repository's getReasons unchanged, so callers
 * need a coroutine.
 */
package co.dorbetor.illness.usecases

import co.dorbetor.data.entities.reporting.ReportingReason
import co.dorbetor.data.repositories.ReportingRepository

class GetReportingReasons (private val repository: ReportingRepository) {

	suspend operator fun invoke(): List<ReportingReason> {
		return repository.getReasons()
	}
}
