/*
 * Lists the status card kinds; ordinals follow this declaration order.
 */
package co.dorbetor.data.entities.status

enum class StatusCardType {
    Reporting,
    Pulse,
    AskHR,
    VaccineSubmission,
    TestResultSubmission,
    Reservations
}
