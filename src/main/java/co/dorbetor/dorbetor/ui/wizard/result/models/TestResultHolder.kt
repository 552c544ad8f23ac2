/*
 * Carries a badge's test, vaccine and reservation state; the defaults give a disabled holder with
 * no result or vaccines.
 */
package co.dorbetor.dorbetor.ui.wizard.result.models

import co.dorbetor.data.entities.tests.TestResult
import co.dorbetor.data.entities.vaccinations.VaccinationRecord

data class TestResultHolder(
    val enabled: Boolean = false,
    val result: TestResult? = null,
    val vaccines: List<VaccinationRecord> = emptyList(),
    val hasReservationToday: Boolean = false,
    val isStudent: Boolean = false,
)
