/*
 * Invoking it returns the repository's employers property directly, with no filtering or
 * suspension.
 */
package co.dorbetor.illness.usecases

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.repositories.ReportingRepository

class GetReportingEmployers (private val repository: ReportingRepository) {

	operator fun invoke(): List<Employer> {
		return repository.employers
	}
}
