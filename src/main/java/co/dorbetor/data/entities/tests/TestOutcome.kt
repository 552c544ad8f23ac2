/*
 * Gives the two outcomes a test can have: cleared or not cleared to work.
 */
package co.dorbetor.data.entities.tests

enum class TestOutcome {
    cleared_to_work, not_cleared_to_work
}
