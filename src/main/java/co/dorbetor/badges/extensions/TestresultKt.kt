/*
 * Derives a display status from a test result. Expiry is checked first and wins over any outcome;
 * cleared_to_work maps to negative, not_cleared_to_work to positive, and anything else to unknown.
 */
package co.dorbetor.badges.extensions

import co.dorbetor.data.entities.tests.TestOutcome
import co.dorbetor.data.entities.tests.TestResult
import co.dorbetor.data.extensions.isExpired

val TestResult.status: TestStatus
    get() = if (this.isExpired()) {
        TestStatus.expired
    } else if (result == TestOutcome.cleared_to_work) {
        TestStatus.negative
    } else if (result == TestOutcome.not_cleared_to_work) {
        TestStatus.positive
    } else TestStatus.unknown
