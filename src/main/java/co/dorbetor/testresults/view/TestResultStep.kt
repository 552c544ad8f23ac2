/*
 * Declares TestResultStep, a sealed class with no members of its own.
 */
package co.dorbetor.testresults.view

sealed class TestResultStep
