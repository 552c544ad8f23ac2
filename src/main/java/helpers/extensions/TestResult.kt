/*
 * Maps a test result to a display status. Expiry is checked first, so an expired result shows as
 * expired whatever its outcome.
 */
package helpers.extensions

import co.dorbetor.data.entities.tests.TestOutcome
import co.dorbetor.data.entities.tests.TestResult
import co.dorbetor.data.extensions.isExpired

val TestResult.status: TestStatus
    get() = when {
        isExpired() -> TestStatus.expired
        result == TestOutcome.cleared_to_work -> TestStatus.negative
        result == TestOutcome.not_cleared_to_work -> TestStatus.positive
        else -> TestStatus.unknown
    }
